/*
 * Holds a colour as hue, saturation, value and alpha, and eases it from a start state (fh, fs, fv,
 * fa) to an end state (th, ts, tv, ta) over counted frames. Hue, saturation and value share one
 * counter pair (hframe, hsteps), while alpha has its own (aframe, asteps). The setters jump at
 * once, animateTo and startAlphaFade begin a fade, and each update counts one frame down and
 * refreshes red, green and blue through hsv2rgb.
 */
package unnamed;

public final class ColorTween {
    public float red;
    public float green;
    public float blue;
    public float alpha;
    public float h;
    public float s;
    public float value;
    public float fh;
    public float fs;
    public float fv;
    public float fa;
    public float th;
    public float ts;
    public float tv;
    public float ta;
    public int hframe;
    public int aframe;
    public int hsteps=1;
    public int asteps=0;
    private Easing easing;

    public ColorTween(){
        this(0.5F);
    }

    public ColorTween(float hue){
        this(hue,1.0F,1.0F);
    }

    public ColorTween(float hue,float saturation,float brightness){
        this(hue,saturation,brightness,1.0F);
    }

    public ColorTween(float hue,float saturation,float brightness,float opacity){
        this(Easing.LINEAR,hue,saturation,brightness,opacity);
    }

    public ColorTween(Easing easing,float hue,float saturation,float brightness,float opacity){
        this.easing = easing;
        setHsva(hue,saturation,brightness,opacity);
    }

    public ColorTween(Easing ease, HsvColor color){
        easing=ease;
        setHsva(color.h, color.s, color.v, 1.0F);
    }

    private void hsv2rgb(){
        float myh=h;
        float mys=s;
        float myv=value;
        // The hue is split into six sectors. For h 0.5, index is 3 and f is 0, so with s and v at
        // 1 the result is red 0, green 1, blue 1. For h 1.0, index is 6 and is handled like 0.
        // Other indexes match no branch, so red, green and blue keep their old values.
        int index=(int)(myh*6.0F);
        float f=6.0F*myh-index;
        float p=(1.0F-mys)*myv;
        float q=(1.0F-f*mys)*myv;
        float t=(1.0F-(1.0F-f)*mys)*myv;
        if((index == 0) || (index==6)){
            red=myv;
            green=t;
            blue=p;
            return;
        }
        if(index==1){
            red=q;
            green=myv;
            blue=p;
            return;
        }
        if(index==2){
            red=p;
            green=myv;
            blue=t;
            return;
        }
        if(index==3){
            red=p;
            green=q;
            blue=myv;
            return;
        }
        if(index==4){
            red=t;
            green=p;
            blue=myv;
            return;
        }
        if(index==5){
            red=myv;
            green=p;
            blue=q;
            return;
        }
    }

    public final void update(){
        if(hframe>0){
            hframe-=1;
            updateHue();
        }
        if(aframe>0){
            aframe-=1;
            updateAlpha();
        }
        hsv2rgb();
    }

    public final void setHsv(float hue,float saturation,float brightness){
        fh=hue;
        fs=saturation;
        fv=brightness;
        th=hue;
        ts=saturation;
        tv=brightness;
        // Start and end are equal, so updateHue lands on the new colour at once, whatever the
        // easing returns.
        hframe=0;
        hsteps=1;
        updateHue();
    }

    public final void setHsva(float hue, float saturation, float brightness, float opacity){
        fh=hue;
        fs=saturation;
        fv=brightness;
        fa=opacity;
        th=hue;
        ts=saturation;
        tv=brightness;
        ta=opacity;
        hframe=0;
        hsteps=1;
        asteps=1;
        aframe=0;
        updateHue();
        updateAlpha();
    }

    public final void startAlphaFade(int framesForFade,float targetValue){
        // The fade starts from the current alpha, and each update then moves one of framesForFade
        // frames toward targetValue.
        fa=alpha;
        ta=targetValue;
        asteps=framesForFade;
        aframe=framesForFade;
    }

    public final void updateAlpha(){
        asteps=Math.max(asteps, 1);
        // f is the share of frames still left. With 4 steps and aframe 3 it is 0.75, so the eased
        // progress is easing.apply(0.25).
        float f=MathUtil.clamp((0+(aframe*1.0F))/asteps,1);
        float m=easing.apply(1.0F-f);
        alpha=fa*(1.0F-m)+ta*m;
    }

    public final void animateTo(float hue, float saturation, float brightness){
        // Refreshing first makes h, s, value and alpha reflect the fade so far, so a new animation
        // starts from wherever the last one had reached.
        updateHue();
        updateAlpha();
        th=hue;
        ts=saturation;
        tv=brightness;
        ta=1;
        fa=alpha;
        fs=s;
        fh=h;
        fv=value;
        // Both fades run over the next 4 update calls, and alpha always heads toward 1.
        hsteps=4;
        hframe=4;
        asteps=4;
        aframe=4;
    }

    public final void updateHue(){
        hsteps=Math.max(hsteps,1);
        float f=MathUtil.clamp((0+(hframe*1.0F))/hsteps,1);
        float m=easing.apply(1.0F-f);
        h=th*m+fh*(1.0F-m);
        s=ts*m+fs*(1.0F-m);
        value=tv*m+fv*(1.0F-m);
        hsv2rgb();
    }
}
