/*
 * A parallax test screen. Touch moves drag three sliders: edge amount, X pan and Y pan. Edge
 * amount shrinks the texture region of a full-screen frame sprite, and the pan sliders slide that
 * region. Three sets of 250 drifting sprites are drawn through three Bounds layers, each shifted
 * by a different amount. Each update steps the sliders, sets the frame's region, then runs four
 * rounds of sprite updates, each followed by a SignalLevels step and updates of the three layers.
 * Draw places the layers from the pan values before drawing through them.
 */
package unnamed;

public final class PanScene extends Screen {
    /**
     * Ranges from 0 to 0.25 and starts at 0.125, which gives the same 0.25 to 0.75 region the
     * frame is built with.
     */
    private ValueSlider edgeAmount = new ValueSlider(850, 800, 1000, "Edge amount to pan", 0.0f, 0.025f * 5.0f, 0.25f);
    private ValueSlider panX = new ValueSlider(850, 650, 1000, "X pan", 0.0f, 0.0f, 0.5f);
    private ValueSlider panY = new ValueSlider(850, 500, 1000, "Y pan", 0.0f, 0.0f, 0.5f);

    private Bounds backLayer = new Bounds(1700, 1000, 850, 500, 1700, 1000);
    private Bounds midLayer = new Bounds(1700, 1000, 850, 500, 1700, 1000);
    private Bounds frontLayer = new Bounds(1700, 1000, 850, 500, 1700, 1000);

    private TexturedSprite panFrame;

    private DriftingSprite[] particlesA = null;
    private DriftingSprite[] particlesB = null;
    private DriftingSprite[] particlesC = null;

    public PanScene(Texture texture) {
        new Bounds(1700, 1000, 0, 0, 1700, 1000);

        panFrame = new TexturedSprite(850, 500, 1700, 1000, 0, texture.textureId, 0.25f, 0.25f, 0.75f, 0.75f, 10);

        // The loop runs to particlesA.length and writes all three arrays, so the three lengths
        // must stay equal.
        particlesA = new DriftingSprite[250];
        particlesB = new DriftingSprite[250];
        particlesC = new DriftingSprite[250];

        for (int i = 0; i < particlesA.length; i++) {
            // Start positions fall between one screen before and two screens past the 1700 by 1000
            // area on each axis. The last argument is 0 for B, 1 for C and 2 for A.
            particlesB[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 1700 * 2), Globals2.random.nextFloatInRange(-1000, 1000 * 2), 0);
            particlesC[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 1700 * 2), Globals2.random.nextFloatInRange(-1000, 1000 * 2), 1);
            particlesA[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 1700 * 2), Globals2.random.nextFloatInRange(-1000, 1000 * 2), 2);
        }
    }

    @Override
    public final void handleTouch(int eventType, int pointerId, float x, float y) {
        if (eventType == Event.TOUCH_MOVE) {
            edgeAmount.handleDrag(x, y);
            panX.handleDrag(x, y);
            panY.handleDrag(x, y);
        }
    }

    @Override
    public final void update() {
        SignalLevels.advance(1);
        edgeAmount.updateAnimations();
        panX.updateAnimations();
        panY.updateAnimations();

        // The region side is 1 minus twice the edge amount; for example, an edge amount of 0.125
        // gives 0.75.
        float uvSize = 1 - edgeAmount.value * 2;

        // The slide is the edge amount scaled by pan / 0.25. With an edge amount of 0.125 and a
        // pan of 0.5 it is 0.25, so the region runs from 0.25 to 1.0; with a pan of 0 it runs from
        // 0 to 0.75.
        float halfSlideX = edgeAmount.value * panX.value / 0.25f;
        float halfSlideY = edgeAmount.value * panY.value / 0.25f;

        panFrame.setTextureRegion(halfSlideX, halfSlideY, uvSize + halfSlideX, uvSize + halfSlideY);
        panFrame.update();

        // This round and the three below update every sprite once each, so the sprites and layers
        // advance four steps per displayed frame.
        for (DriftingSprite s : particlesA) {
            s.update();
        }

        for (DriftingSprite s : particlesB) {
            s.update();
        }

        for (DriftingSprite s : particlesC) {
            s.update();
        }

        SignalLevels.step();
        backLayer.update();
        frontLayer.update();
        midLayer.update();

        for (DriftingSprite s : particlesA) {
            s.update();
        }

        for (DriftingSprite s : particlesB) {
            s.update();
        }

        for (DriftingSprite s : particlesC) {
            s.update();
        }

        SignalLevels.step();
        backLayer.update();
        frontLayer.update();
        midLayer.update();

        for (DriftingSprite s : particlesA) {
            s.update();
        }

        for (DriftingSprite s : particlesB) {
            s.update();
        }

        for (DriftingSprite s : particlesC) {
            s.update();
        }

        SignalLevels.step();
        backLayer.update();
        frontLayer.update();
        midLayer.update();

        for (DriftingSprite s : particlesA) {
            s.update();
        }

        for (DriftingSprite s : particlesB) {
            s.update();
        }

        for (DriftingSprite s : particlesC) {
            s.update();
        }

        SignalLevels.step();
        backLayer.update();
        frontLayer.update();
        midLayer.update();
    }

    @Override
    public final void draw() {
        edgeAmount.draw();
        panX.draw();
        panY.draw();

        // The back layer moves 500 units per 0.25 of pan, the mid layer 250 and the front layer
        // 125. A pan of 0.5 puts their x at 1850, 1350 and 1100; y moves the opposite way.
        backLayer.x = 850 + panX.value / 0.25f * 500.0f;
        backLayer.y = 500 - panY.value / 0.25f * 500.0f;
        backLayer.width = 1.0f * 1700;
        backLayer.height = 1.0f * 1000;

        midLayer.x = 850 + panX.value / 0.25f * 250.0f;
        midLayer.y = 500 - panY.value / 0.25f * 250.0f;
        midLayer.width = 1.0f * 1700;
        midLayer.height = 1.0f * 1000;

        frontLayer.x = 850 + panX.value / 0.25f * 125.0f;
        frontLayer.y = 500 - panY.value / 0.25f * 125.0f;
        frontLayer.width = 1.0f * 1700;
        frontLayer.height = 1.0f * 1000;

        // particlesA goes through the back layer, particlesB through the front layer and
        // particlesC through the mid layer.
        backLayer.drawSprites(particlesA, particlesA.length);
        frontLayer.drawSprites(particlesB, particlesB.length);
        midLayer.drawSprites(particlesC, particlesC.length);

        panFrame.drawNext(panFrame.x, panFrame.y, panFrame.width, panFrame.height, 0.0f);
    }
}
