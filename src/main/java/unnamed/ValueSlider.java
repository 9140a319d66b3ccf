/*
 * Horizontal slider made of a track quad and a fill quad, each tinted by its own ColorTween, with
 * a label redrawn every frame. A touch inside the padded box maps its horizontal position to a
 * fraction of the width. setValue scales that fraction into minValue..maxValue.
 */
package unnamed;

public final class ValueSlider {

    private float x, y, width, height;
    private float maxValue;
    private float minValue;
    public float value;
    private String label;

    private ColorTween fillColor;
    private ColorTween borderColor;

    private TintedQuad track, knob;

    public ValueSlider(final float x,final float y, final float width, final String label, final float minValue, final float value, final float maxValue)
    {
        super();
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = 100;
        this.label = label;
        this.fillColor = new ColorTween(Easing.LINEAR, new HsvColor(0.0f,0.0f, 1.0f));
        this.borderColor = new ColorTween(Easing.LINEAR, new HsvColor(0.0f,0.0f,0.7f));
        this.track = new SliderTrack(x,y,width, this.borderColor);
        this.knob = new SliderKnob(x,y,width, this.fillColor);
    }

    private boolean contains(float x, float y)
    {
        // The hit box extends 20 units past every edge: a slider at x 850 with width 1000 accepts
        // x strictly between 330 and 1370.
        final float pad = 20.0f;
        return  x > this.x - this.width * 0.5f - pad&&
                y > this.y - this.height * 0.5f - pad &&
                x < this.x + this.width*0.5f + pad&&
                y < this.y + this.height*0.5f + pad;
    }

    public final void draw()
    {
        final float value = this.value;
        final float min = this.minValue;
        final float max = this.maxValue;
        final float perc = (value - min)/(max - min);

        // A new AnimatedText is created on every draw; Math.round(value*100)/100 shows 0.456 as
        // 0.46.
        final AnimatedText text = Globals2.font.createText(this.label + ": " + Math.round(this.value * 100.0f)/100.0f, this.x, this.y);
        text.color.setHsv(0.0f, 0.0f, 0.0f);
        text.upload();

        final float width = this.width*perc;
        this.track.drawNext(this.x, this.y, this.width, this.height, 0.0f);
        // The fill is centred half its own width right of the track's left edge, so it grows from
        // the left. At perc 0.5 and width 1000, it is 500 wide.
        this.knob.drawNext(this.x - this.width*0.5f + width * 0.5f, this.y, width, this.height, 0.0f);
    }


    public final void setValue(float value)
    {
        value = Easing.LINEAR.apply(value)*(this.maxValue-this.minValue) + this.minValue;
        this.value = value;
    }

    public final boolean handleDrag(float x, float y)
    {
        boolean touching = false;
        if (this.contains(x, y))
        {
            // Fraction of the width from the left edge: touching x 600 on a slider at 850 with
            // width 1000 gives 0.25 before clamping.
            this.setValue(MathUtil.clamp((x - this.x + this.width * 0.5f) / this.width, 1.0f));
            touching = true;
        }

        return touching;
    }
    /**
     * Unlike handleDrag, returns the current value whether or not the touch hit.
     */
    public final float updateValueAt(float x, float y)
    {
        if (this.contains(x,y)) {
            this.setValue(MathUtil.clamp((x - this.x + this.width * 0.5f) / this.width, 1.0f));
        }
        return value;
    }

    /**
     * The track and fill tweens advance only when this is called.
     */
    public final void updateAnimations()
    {
        this.fillColor.update();
        this.borderColor.update();
    }
    public final void setValueChecked(final float value)
    {
        // Bounds are inclusive and an out-of-range value throws an Error; no easing is applied,
        // unlike setValue.
        if (value > this.maxValue || value < this.minValue) throw new Error("EH!");
        this.value = value;
    }
}
