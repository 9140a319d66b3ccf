/*
 * Drives every frame of the app. The first update call sets up the letterboxed viewport, the
 * shared quad index buffer, the shaders, font, music and logo screen, then sets state.paused,
 * which stops that setup from running again. Each call then draws, runs at most one queued GL
 * task, drops finished futures, advances the listener and any pending screen, and counts frames
 * per second. It then passes touch input to the top screen as events and starts a music pass
 * between the awaits and signals of the update and render threads.
 */
package unnamed;

import java.nio.ShortBuffer;

public final class GameApp extends Application {
    public GameApp(PreferencesStore preferencesStore, Globals globals, String loaderPackage) {
        Globals2.preferencesStore = preferencesStore;
        Globals2.globals = globals;
        Globals2.loaderPackage = loaderPackage;

        // Any failure while building the screen stack is rethrown as an Error, so the constructor
        // never returns with it half set up.
        try {
            Globals2.state = new ScreenStack();
            StartupListener startupListener = new StartupListener();
            Globals2.state.listener = startupListener;
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    @Override
    public final void update() {
        // paused is false only before the first update, because the setup block ends by setting it
        // to true.
        if (!Globals2.state.paused) {
            Globals.density = 1.7F;
            Globals.viewportX = Globals.view.getWidth();
            Globals.viewportY = Globals.view.getHeight();
            // This keeps a 1.7 aspect ratio with centred bars. A 2000x1000 view has ratio 2.0, so
            // it gets a 1700x1000 area with 150-pixel bars left and right; a 1700x1200 view gets
            // 1700x1000 with 100-pixel bars above and below.
            if ((float)Globals.viewportX / (float)Globals.viewportY > Globals.density) {
                Globals.screenHeight = 0;
                Globals.physicalWidth = (int)((float)(Globals.physicalHeight = Globals.viewportY) * Globals.density);
                Globals.viewWidth = (Globals.viewportX - Globals.physicalWidth) / 2;
                Globals.viewHeight = 0;
                Globals.screenWidth = Globals.viewWidth;
            } else {
                Globals.screenWidth = 0;
                Globals.physicalHeight = (int)((float)(Globals.physicalWidth = Globals.viewportX) / Globals.density);
                int offset = (Globals.viewportY - Globals.physicalHeight) / 2;
                Globals.viewWidth = 0;
                Globals.viewHeight = offset;
                Globals.screenHeight = offset;
            }

            int x = Globals.screenWidth;
            int y = Globals.screenHeight;
            int width = Globals.physicalWidth;
            int height = Globals.physicalHeight;
            // When the view's physical size differs from its logical size, the rectangle is
            // converted with scaleX and scaleY before it is set.
            if (Globals.view.getPhysicalWidth() == Globals.view.getWidth() && Globals.view.getPhysicalHeight() == Globals.view.getHeight()) {
                Globals.textureCache.setViewport(x, y, width, height);
            } else {
                Globals.textureCache.setViewport(Globals.scaleX(x), Globals.scaleY(y), Globals.scaleX(width), Globals.scaleY(height));
            }

            // Two triangles per quad: four vertices, six indices
            short[] indexCount = new short[60000];
            short value = 0;

            // Quad n uses vertices 4n to 4n+3 as the triangles (0,1,2) and (2,3,0), so 60000
            // indices cover 10000 quads.
            for(int capacity = 0; capacity < 60000; capacity += 6) {
                indexCount[capacity] = value;
                indexCount[capacity + 1] = (short)(value + 1);
                indexCount[capacity + 2] = (short)(value + 2);
                indexCount[capacity + 3] = (short)(value + 2);
                indexCount[capacity + 4] = (short)(value + 3);
                indexCount[capacity + 5] = value;
                value += 4;
                value = (short)value;
            }

            // 120000 bytes hold the 60000 two-byte indices.
            ShortBuffer indices = BufferAllocator.allocate(120000).asShortBuffer();
            indices.put(indexCount, 0, 60000);
            Globals2.indexBuffer = indices;
            Globals2.fontLines = Globals.assets.open("test.fnt").readText().split("\n");
            Globals2.vertexShader = Globals.assets.open("rot_tran.vs").readText();
            Globals2.tintedVertexShader = Globals.assets.open("rot_tran_trans.vs").readText();
            Globals2.textFragmentShader = Globals.assets.open("text.fs").readText();
            Globals2.texturedFragmentShader = Globals.assets.open("textured.fs").readText();
            Globals2.tintedFragmentShader = Globals.assets.open("textured_trans.fs").readText();
            Globals2.textProgram = new TextProgram(Globals2.vertexShader, Globals2.textFragmentShader);
            Globals2.font = new BitmapFont(new Texture("test.png", 0), Globals2.fontLines);
            AnimatedText label = new AnimatedText("00", Globals2.font);
            // 850 is half of the 1700-unit virtual width, so the text is centred horizontally.
            label.layoutGlyphs(850.0F - label.width / 2.0F, 524.0F);
            Globals2.texturedProgram = new TexturedProgram(Globals2.vertexShader, Globals2.texturedFragmentShader);
            Globals2.tintedTexturedProgram = new TintedTexturedProgram(Globals2.tintedVertexShader, Globals2.tintedFragmentShader);
            Globals2.music = new MusicMixer();
            Globals2.sprites = new Sprites();
            Texture texture = new Texture();
            Globals2.coverFragmentShader = Globals.assets.open("coverup_lr.fs").readText();
            Globals2.uniformColorFragmentShader = Globals.assets.open("uniform_color.fs").readText();
            Globals2.shakeFragmentShader = Globals.assets.open("shake.fs").readText();
            Globals2.boxShader = new BoxShaderProgram(Globals2.vertexShader, Globals2.coverFragmentShader);
            Globals2.renderer = new FrameRenderer(texture);
            Globals2.state.pointers = new Pointers();
            Globals2.state.logo = new LogoScreen();
            Globals2.state.screens[0] = Globals2.state.logo;
            Globals2.state.push(Globals2.state.logo);
            Globals.textureCache.begin();
            Globals.textureCache.clear();
            Globals2.state.renderThread.signal();
            // This marks setup as done, so later calls go straight to the per-frame work.
            Globals2.state.paused = true;
        }

        Globals2.renderer.drawPixels();
        GlJobQueue glJobs = Globals2.glJobs;
        // Only one GL task runs per frame, and pending uploads take precedence over other jobs.
        if (glJobs.pendingUploads > 0) {
            glJobs.runUpload();
        } else if (glJobs.pendingJobs > 0) {
            glJobs.runJob();
        }

        FutureQueue futures = Globals2.futureQueue;

        // Finished or failed tasks are replaced by the last entry
        for(int i = 0; i != futures.count; ++i) {
            if (futures.tasks[i].failed) {
                --futures.count;
                futures.tasks[i] = futures.tasks[futures.count];
                --i;
            } else if (futures.tasks[i].isComplete()) {
                --futures.count;
                futures.tasks[i] = futures.tasks[futures.count];
                --i;
            }
        }

        if (Globals2.state.listener != null) {
            Globals2.state.listener.update();
        }

        // The pending screen goes in only once the logo has finished and ready is set, and it is
        // cleared so that it is inserted just once.
        if (Globals2.logoFinished && Globals2.ready && Globals2.pendingScreen != null) {
            Globals2.state.insertBelowTop(Globals2.pendingScreen);
            Globals2.pendingScreen = null;
        }

        Globals.textureCache.flush();
        ScreenStack state = Globals2.state;
        long elapsed = Globals2.state.lastFrameNanos;
        long start = Globals2.state.frameStartNanos;
        // The accumulator adds up milliseconds from currentTimeMillis. Once it passes 1000, the
        // frame counter restarts, so frameCount counts the frames of the current one-second
        // window.
        elapsed += System.currentTimeMillis() - start;
        state.lastFrameNanos = elapsed;
        if (Globals2.state.lastFrameNanos > 1000L) {
            Globals2.state.frameCount = 0;
            Globals2.state.lastFrameNanos = 0L;
        }

        Globals2.state.frameStartNanos = System.currentTimeMillis();
        ++Globals2.state.frameCount;
        ++Globals2.state.totalNanos;
        ++Globals2.frameNumber;
        // Input and the music pass happen after updateThread.await, and the render thread is
        // awaited before the texture cache is cleared and the sprites are flushed.
        Globals2.state.updateThread.await();
        Pointers transition = Globals2.state.pointers;
        Screen currentScreen = Globals2.state.screens[Globals2.state.top];
        // Each frame starts with a BEGIN_FRAME event to the top screen, sent with pointer -1 and
        // no coordinates.
        currentScreen.handleTouch(Event.BEGIN_FRAME, -1, -1.0F, -1.0F);

        // A done slot ends the loop for this frame, so the pointers after it are skipped; the flag
        // clears once that pointer's source is no longer alive.
        for(int i = 0; i < transition.started.length; ++i) {
            if (!transition.done[i]) {
                if (transition.source.isAlive(i)) {
                    // Touch coordinates mapped to a 1700x1000 virtual screen
                    float rawTouchX = 1700.0F * transition.source.getX(i) / transition.width;
                    // Y is flipped so that it grows upward. On a 1000x500 surface, a touch at
                    // (500, 100) becomes (850, 800).
                    float rawTouchY = 1000.0F * (transition.height - transition.source.getY(i)) / transition.height;
                    transition.x[i] = rawTouchX;
                    transition.y[i] = rawTouchY;
                    // TOUCH_DOWN fires on the first live frame, and movement tracking is anchored
                    // at that point.
                    if (!transition.started[i]) {
                        currentScreen.handleTouch(Event.TOUCH_DOWN, i, rawTouchX, rawTouchY);
                        transition.started[i] = true;
                        transition.age[i] = 0;
                        transition.stillFrames[i] = 0;
                        transition.anchorX[i] = rawTouchX;
                        transition.anchorY[i] = rawTouchY;
                    }

                    currentScreen.handleTouch(Event.TOUCH_MOVE, i, rawTouchX, rawTouchY);
                    float moved = MathUtil.distance(rawTouchX, rawTouchY, transition.anchorX[i], transition.anchorY[i]);
                    // 42.5 units is 2.5% of the 1700 width. A larger drift from the anchor
                    // restarts the still count and moves the anchor; otherwise the pointer counts
                    // one more still frame.
                    if (moved > 42.5F) {
                        transition.stillFrames[i] = 0;
                        transition.anchorX[i] = rawTouchX;
                        transition.anchorY[i] = rawTouchY;
                        currentScreen.handleTouch(Event.MOVED, i, rawTouchX, rawTouchY);
                    } else {
                        ++transition.stillFrames[i];
                        currentScreen.handleTouch(Event.STILL, i, rawTouchX, rawTouchY);
                    }

                    // HELD repeats every frame once the pointer has stayed within 42.5 units for
                    // more than 120 frames.
                    if (transition.stillFrames[i] > 120) {
                        currentScreen.handleTouch(Event.HELD, i, rawTouchX, rawTouchY);
                    }

                    transition.x[i] = rawTouchX;
                    transition.y[i] = rawTouchY;
                } else if (transition.started[i]) {
                    currentScreen.handleTouch(Event.TOUCH_UP, i, transition.x[i], transition.y[i]);
                    transition.started[i] = false;
                }
            } else {
                if (!transition.source.isAlive(i)) {
                    transition.done[i] = false;
                }
                break;
            }
        }

        MusicMixer player = Globals2.music;

        try {
            // An interruption while waiting on the music thread is rethrown as an Error.
            player.startPass();
        } catch (Exception e) {
            throw new Error(e);
        }

        if (Globals2.savedPreferences != null && Globals2.palette != null) {
            Palette palette = Globals2.palette;
            SavedPreferences preferences = Globals2.savedPreferences;
        }

        Globals2.state.renderThread.await();
        Globals.textureCache.clear();
        Globals2.sprites.flush();
        Globals2.state.renderThread.signal();
        Globals2.state.updateThread.signal();
        // depth is floored at zero.
        --Globals2.state.depth;
        if (Globals2.state.depth < 0) {
            Globals2.state.depth = 0;
        }

    }

    @Override
    public final void boostPriority() {
        // 10 is Thread.MAX_PRIORITY.
        Thread.currentThread().setPriority(10);
    }

    @Override
    public final void onPause() {
        Globals.audio.pause();
    }

    @Override
    public final void onResume() {
        Globals.audio.resume();
    }
}
