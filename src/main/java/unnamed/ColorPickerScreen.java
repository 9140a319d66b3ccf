/*
 * Lets the user pick an HSV colour plus alpha. The screen registers with the event broadcaster and
 * gets its starting ColorTween through handleMessage, keeping a copy as the original that onShow
 * loads into the sliders. Touch moves drag the four sliders into the current fields, and update
 * pushes those fields back into the sliders and preview each frame. OK or Cancel sends the outcome
 * to the previous screen and pops this one off the state stack.
 */
package unnamed;

public final class ColorPickerScreen extends Screen implements MessageHandler {
    private float currentHue;
    private float currentSaturation;
    private float currentValue;
    private float alpha;
    private ColorTween original;
    private Button okButton = new Button(125,100,250,125,"OK",Globals2.font);
    private ValueSlider hue = new ValueSlider(850,900,1600,"Hue ",0,currentHue,1);
    private ValueSlider saturation = new ValueSlider(850,750,1600,"Saturation ",0,currentSaturation,1);
    private ValueSlider value = new ValueSlider(850,600,1600,"Value ",0,currentValue,1);
    private ValueSlider alphaSlider = new ValueSlider(850,450,1600,"Alpha ",0,alpha,1);
    private Button revertButton = new Button(850,100,600,150,"Revert to original",Globals2.font);
    private Button aCancel = new Button(1575,100,250,125,"Cancel",Globals2.font);
    private Button preview = new Button(850,500,3400,2000," ",Globals2.font);

    public ColorPickerScreen(){
        Globals2.eventBroadcaster.register(this);
    }

    @Override
    public final int handleMessage(int messageType, Object data){
        // Any message type is accepted, so data must be a ColorTween or the cast fails. The copy
        // in original stays fixed while the current fields change.
        ColorTween color=(ColorTween)data;
        currentHue=color.h;
        currentSaturation=color.s;
        currentValue=color.value;
        alpha=color.alpha;
        original=new ColorTween(currentHue,currentSaturation,currentValue,alpha);
        return ResultCode.OK;
    }

    @Override
    public final void onShow(){
        // Hue, saturation and value are restored from original here, but alpha keeps whatever was
        // last set.
        currentHue=original.h;
        currentSaturation=original.s;
        currentValue=original.value;
        hue.setValue(currentHue);
        saturation.setValue(currentSaturation);
        value.setValue(currentValue);
        revertButton.style.color.setHsva(currentHue,currentSaturation,currentValue,1);
        Globals2.renderer.setClearColor(currentHue,currentSaturation,currentValue);
        Globals2.renderer.setMode(0,60,0);
        // The clamp comes after the sliders and renderer have read the raw values; update then
        // feeds the clamped fields to the sliders every frame.
        currentHue=MathUtil.clamp(currentHue,1);
        currentSaturation=MathUtil.clamp(currentSaturation,1);
        currentValue=MathUtil.clamp(currentValue,1);
    }

    @Override
    public final void handleTouch(int type, int id, float x, float y){
        if(type == Event.TOUCH_DOWN){
            // Revert resets all four fields, alpha included, with no click sound and without
            // leaving the screen.
            if(revertButton.contains(x,y)){
                currentHue=original.h;
                currentSaturation=original.s;
                currentValue=original.value;
                alpha=original.alpha;
            }
            if(okButton.contains(x,y)){
                Globals2.music.playClick();
                ColorTween output =new ColorTween(currentHue,currentSaturation,currentValue,alpha);
                // The result is a new ColorTween built from the current fields, separate from
                // original, and it is dispatched before the pop.
                Globals2.messageBroadcaster.dispatch(ScreenId.PREVIOUS, EventType.COLOR_CHOSEN,output);
                Globals2.state.pop();
            }
            if(aCancel.contains(x,y)){
                Globals2.music.playClick();
                Globals2.messageBroadcaster.dispatch(ScreenId.PREVIOUS, EventType.CANCELLED,null);
                Globals2.state.pop();
            }
        }
        if(type == Event.TOUCH_MOVE){
            // Each slider reports whether the drag hit it, and only then is its value copied into
            // the matching field.
            if(hue.handleDrag(x,y)){
                currentHue=hue.value;
            }
            if(saturation.handleDrag(x,y)){
                currentSaturation=saturation.value;
            }
            if(value.handleDrag(x,y)){
                currentValue=value.value;
            }

            if(alphaSlider.handleDrag(x,y)){
                alpha=alphaSlider.value;
            }
        }
    }

    @Override
    public final void onResume(){
        // Any resume of this screen ends in this Error.
        throw new Error("Nope!");
    }

    @Override
    public final void update(){
        okButton.update();
        aCancel.update();
        hue.updateAnimations();
        saturation.updateAnimations();
        value.updateAnimations();
        hue.setValue(currentHue);
        saturation.setValue(currentSaturation);
        value.setValue(currentValue);
        alphaSlider.setValueChecked(alpha);
        revertButton.update();
        // The preview is drawn at full opacity, so the chosen alpha does not show here.
        preview.style.color.setHsva(currentHue,currentSaturation,currentValue,1);
        preview.style.color.update();
    }

    @Override
    public final void draw(){
        preview.draw();
        okButton.draw();
        aCancel.draw();
        hue.draw();
        saturation.draw();
        value.draw();
        alphaSlider.draw();
        revertButton.draw();
    }
}
