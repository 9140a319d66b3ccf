/*
 * Runs the intro, in which three labels appear one after another, each fading in, holding and
 * fading out. Meanwhile a ball follows the finger, and three layers of drifting sprites shift with
 * the ball at different depths. The constructor builds everything once, and onShow resets the
 * sequence. handleTouch sets the ball's target, update advances the timer and stage, and draw
 * eases the layers and the background window toward the ball. After the third label the renderer's
 * view is reset, and once the camera alpha passes 0.99 the first level is inserted.
 */
package unnamed;

public final class IntroScreen extends Screen
{

    IntroScreen()
    {
        background = new TexturedSprite(850F, 500F, 1700F, 1000F, 0.0F, GameGlobals.tileSetA[0].textureId, 0.25F, 0.25F, 0.75F, 0.75F, 10);
        meterA = new Label(500F, GameGlobals.cloudA, 50);
        meterB = new Label(600F, GameGlobals.cloudB, 51);
        meterC = new Label(750F, GameGlobals.cloudC, 52);
        cursorMotion = new PhysicsBall(850F, 750F, 200F, 200F, 0.005F, true);
        // Starts outside the 1700x1000 area; handleTouch moves it to the finger.
        cursorView = new SpringMesh(-100F, -100F, Globals2.scale * 2.0F, Globals2.scale * 2.0F);
        // The three layers are placed at 500, 250 and 125 times the ball's scaled position, so
        // panelA moves four times as far as panelC.
        panelA = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        panelB = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        panelC = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        sparksLarge = new DriftingSprite[250];
        sparksSmall = new DriftingSprite[250];
        sparksMedium = new DriftingSprite[250];
        // All three arrays hold 250 sprites, so one index fills them together; the last argument
        // picks the size, 0 to 2.
        for(int i = 0; i < sparksLarge.length; i++)
        {
            sparksSmall[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 0);
            sparksMedium[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 1);
            sparksLarge[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 2);
        }

    }

    public final void onShow()
    {
        Globals2.renderer.setMode(0, 20, 0);
        // stage runs from 0 to 2 for the three labels and becomes 3 once they are done. While a
        // label is shown, exactly one of fadingIn, waiting and fadingOut is set.
        stage = 0;
        waiting = false;
        fadingIn = true;
        fadingOut = false;
        cursorMotion.x = 850F;
        cursorMotion.y = 750F;
        cursorView.damping = 0.0F;
        timer = 30;
        meterA.alpha = 0.0F;
        meterB.alpha = 0.0F;
        meterC.alpha = 0.0F;
        // The ball's position is scaled so the centre maps to 1, and 1.7 is the 1700 to 1000
        // ratio. From the start point (850, 750) this gives 1 and 1.5, so panelC starts at x 125
        // and y 125 * 1.5 / 1.7, about 110.
        float meterScaleX = cursorMotion.x / 850F;
        float meterScaleY = cursorMotion.y / 500F;
        panelC.x = meterScaleX * 125F;
        panelC.y = meterScaleY * 125F / 1.7F;
        panelB.x = meterScaleX * 250F;
        panelB.y = meterScaleY * 250F / 1.7F;
        panelA.x = meterScaleX * 500F;
        panelA.y = meterScaleY * 500F / 1.7F;
    }

    public final void handleTouch(int touchAction, int touchDownOrUp, float touchX, float touchY)
    {
        if(touchAction == Event.TOUCH_MOVE)
        {
            cursorView.x = touchX;
            cursorView.y = touchY;
            // Each move retargets the ball at the finger, and damping goes from onShow's 0 to 1.
            cursorMotion.target = cursorView;
            cursorView.damping = 1.0F;
        }
    }

    public final void update()
    {
        DriftingSprite arr[] = sparksLarge;
        int len = arr.length;
        for(int index = 0; index < len; index++)
        {
            DriftingSprite sprite = arr[index];
            sprite.update();
        }

        arr = sparksSmall;
        len = arr.length;
        for(int index = 0; index < len; index++)
        {
            DriftingSprite sprite = arr[index];
            sprite.update();
        }

        arr = sparksMedium;
        len = arr.length;
        for(int index = 0; index < len; index++)
        {
            DriftingSprite sprite = arr[index];
            sprite.update();
        }

        SignalLevels.advance(2.0F);
        panelA.update();
        panelC.update();
        panelB.update();
        // Until the camera alpha passes 0.99 at stage 3, the else branch still runs. No fade flag
        // is set then, so currentMeter, which is null at stage 3, is never used.
        if(stage == 3 && Globals2.renderer.camera.alpha > 0.99F)
        {
            GameGlobals.game.overlayScreen.setScene(LevelData.levels[0]);
            Globals2.state.insertBelowTop(GameGlobals.game.overlayScreen);
            GameGlobals.preferences.save();
        } else
        {
            // Velocity is cleared before each update, so none carries over from the previous
            // frame.
            cursorMotion.velocityX = 0.0F;
            cursorMotion.velocityY = 0.0F;
            meterA.update();
            meterB.update();
            meterC.update();
            cursorMotion.update();
            cursorView.update();
            Label currentMeter = null;
            if(stage == 0)
                currentMeter = meterA;
            else
            if(stage == 1)
                currentMeter = meterB;
            else
            if(stage == 2)
                currentMeter = meterC;
            boolean timerExpired = false;
            // timer counts down by one per frame and expires on the frame after it drops below
            // zero. Set to 30, it expires on the 32nd frame, and set to 120, on the 122nd.
            if(timer < 0)
                timerExpired = true;
            else
                timer--;
            if(fadingIn)
            {
                // Alpha rises by 1/30 per frame, and the waiting state then pins it at 1.
                currentMeter.alpha += 0.033333335F;
                if(timerExpired)
                {
                    timer = 120;
                    fadingIn = false;
                    waiting = true;
                }
            } else
            if(waiting)
            {
                currentMeter.alpha = 1.0F;
                if(timerExpired)
                {
                    timer = 30;
                    waiting = false;
                    fadingOut = true;
                }
            } else
            if(fadingOut)
            {
                currentMeter.alpha -= 0.033333335F;
                if(timerExpired)
                {
                    timer = 30;
                    fadingIn = true;
                    fadingOut = false;
                    stage++;
                    // Thirty-two steps of 1/30 take alpha from 1 to about -0.07, so it is set back
                    // to 0 here.
                    currentMeter.alpha = 0.0F;
                }
                // Clearing fadingIn after the third label leaves no fade flag set. The camera
                // alpha check at the top of update then decides when the level is inserted.
                if(stage == 3)
                {
                    fadingIn = false;
                    Globals2.renderer.resetView(20);
                }
            }
        }
    }

    public final void draw()
    {
        meterA.draw();
        meterB.draw();
        meterC.draw();
        cursorMotion.draw();
        cursorView.draw();
        background.draw();
        float meterScaleX = cursorMotion.x / 850F;
        float meterScaleY = cursorMotion.y / 500F;
        // Each frame a layer moves 20% of the way to its target. With panelA.x at 500 and the ball
        // moved to x 1700 (target 1000), it becomes 600, then 680.
        panelA.x = panelA.x * 0.8F + 0.19999999F * meterScaleX * 500F;
        panelA.y = panelA.y * 0.8F + 0.19999999F * meterScaleY * 500F / 1.7F;
        panelA.viewWidth = 1700F;
        panelA.viewHeight = 1000F;
        panelB.x = panelB.x * 0.8F + 0.19999999F * meterScaleX * 250F;
        panelB.y = panelB.y * 0.8F + 0.19999999F * meterScaleY * 250F / 1.7F;
        panelB.viewWidth = 1700F;
        panelB.viewHeight = 1000F;
        panelC.x = panelC.x * 0.8F + 0.19999999F * meterScaleX * 125F;
        panelC.y = panelC.y * 0.8F + 0.19999999F * meterScaleY * 125F / 1.7F;
        panelC.viewWidth = 1700F;
        panelC.viewHeight = 1000F;
        panelA.drawSprites(sparksLarge, sparksLarge.length);
        panelC.drawSprites(sparksSmall, sparksSmall.length);
        panelB.drawSprites(sparksMedium, sparksMedium.length);
        // The offset is the scaled position times 0.06, running from 0 at one edge to 0.12 at the
        // far edge, so the 0.88-wide window stays within 0 to 1. At x 850, offsetU is 0.06.
        float offsetU = meterScaleX / 4.0F * 0.06F / 0.25F + 0.0F;
        float offsetV = meterScaleY / 4.0F * 0.06F / 0.25F + 0.0F;
        background.setTextureRegion(offsetU, 0.88F + offsetV, 0.88F + offsetU, offsetV);
    }

    private Bounds panelA;
    private Bounds panelB;
    private Bounds panelC;
    private PhysicsBall cursorMotion;
    private SpringMesh cursorView;
    private DriftingSprite sparksLarge[];
    private DriftingSprite sparksSmall[];
    private DriftingSprite sparksMedium[];
    private boolean waiting;
    private boolean fadingIn;
    private boolean fadingOut;
    private int stage;
    private int timer;
    private TexturedSprite background;
    private Label meterA;
    private Label meterB;
    private Label meterC;
}
