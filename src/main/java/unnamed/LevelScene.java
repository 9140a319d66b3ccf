/*
 * Runs one level. The actors are copied from a fixed list, and the player ball is steered toward a
 * touch-driven cursor. Spinning rings change the ball's velocity when near and restart the level
 * on contact. Reaching the goal starts the end sequence: flush posts GameGlobals.postRunnable,
 * whose capture and blur end in a TEXTURE_READY message. handleMessage records that message, and
 * the following flush inserts the lose screen. tick, emit and flush are synchronized on the scene,
 * so touch input and frame updates never interleave with a rebuild.
 */
package unnamed;

public final class LevelScene
    implements Scene, MessageHandler
{

    /**
     * Allows at most 500 initial actors, at most 200 of them SpinningRing, matching the array
     * sizes below. The actors must include a PhysicsBall, a SpringMesh and a DriftBall, which
     * emit and flush use without checks.
     */
    public LevelScene(Bounds bounds, Emitter batches[], Texture paletteKey, int roomSeed)
    {
        enemyCount = 0;
        template = bounds;
        initialActors = batches;
        actors = new Emitter[500];
        // Kept for flush, which passes startTime + 1 to the lose screen as its level.
        startTime = roomSeed;
        enemies = new SpinningRing[200];
        shadowA = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        shadowB = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        shadowC = new Bounds(1700F, 1000F, 850F, 500F, 1700F, 1000F);
        Bounds bounds1 = new Bounds(1700F, 1000F, 0.0F, 0.0F, 1700F, 1000F);
        effect = new PulseQuad();
        camera = new TexturedSprite(850F, 500F, 1700F, 1000F, 0.0F, paletteKey.textureId, 0.25F, 0.25F, 0.75F, 0.75F, 10);
        sparksLarge = new DriftingSprite[250];
        sparksSmall = new DriftingSprite[250];
        sparksMedium = new DriftingSprite[250];
        for(int i = 0; i < sparksLarge.length; i++)
        {
            sparksSmall[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 0);
            sparksMedium[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 1);
            sparksLarge[i] = DriftingSprite.createSized(Globals2.random.nextFloatInRange(-1700, 3400), Globals2.random.nextFloatInRange(-1000, 2000), 2);
        }

        // Builds the first set of actors; later calls from flush restart the level.
        tick();
    }

    public final int handleMessage(int messageId, Object deliveredValue)
    {
        // The message comes from BufferFilterTask after flush has registered this scene on
        // reaching the goal. Only the flag is set here, and the lose screen is inserted by the
        // next flush.
        int ret = ResultCode.FAILED;
        if(messageId == EventType.TEXTURE_READY)
        {
            pauseRequested = true;
            ret = ResultCode.REMOVE;
        }
        return ret;
    }

    public final synchronized void tick()
    {
        shadowA.depth = 50F;
        shadowB.depth = 25F;
        shadowC.depth = 10F;
        // The new snapshot inherits the old brightness (the shake trauma), so a hit's flash and
        // shake carry across the restart.
        float previousBrightness = snapshot != null ? snapshot.brightness : 0.0F;
        // A fresh Bounds is filled from the template each time, so changes to the snapshot never
        // reach the template and every restart begins from the same view.
        Bounds boundsCopy = template;
        Bounds bounds = new Bounds(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        bounds.viewWidth = boundsCopy.viewWidth;
        bounds.screenX = boundsCopy.screenX;
        bounds.viewHeight = boundsCopy.viewHeight;
        bounds.screenY = boundsCopy.screenY;
        bounds.width = boundsCopy.width;
        bounds.height = boundsCopy.height;
        bounds.x = boundsCopy.x;
        bounds.y = boundsCopy.y;
        snapshot = bounds;
        snapshot.brightness = previousBrightness;
        pauseRequested = false;
        finished = false;
        activeCount = 0;
        enemyCount = 0;
        Emitter arr[] = initialActors;
        Emitter arr1[] = arr;
        int j = arr.length;
        // Each actor is copied, so the initial list stays unchanged and restarts rebuild from it.
        // activeCount starts again from 0, and slots past it may hold old copies, but size()
        // excludes them.
        for(int i = 0; i < j; i++)
        {
            Emitter emitter = arr1[i];
            actors[activeCount] = emitter.copy();
            activeCount++;
        }

        for(int i = 0; i < activeCount; i++)
        {
            Emitter emitter1 = actors[i];
            if(emitter1 instanceof PhysicsBall)
            {
                // Only the first build places the three layers from the player's start, and on
                // restarts they keep their current positions. If several balls exist, the last
                // becomes the player, and the same holds for SpringMesh and DriftBall.
                if(player == null)
                {
                    player = (PhysicsBall)emitter1;
                    float shadowScaleX = player.x / 850F;
                    float shadowScaleY = player.y / 500F;
                    shadowC.x = shadowScaleX * 125F;
                    shadowC.y = shadowScaleY * 125F / 1.7F;
                    shadowB.x = shadowScaleX * 250F;
                    shadowB.y = shadowScaleY * 250F / 1.7F;
                    shadowA.x = shadowScaleX * 500F;
                    shadowA.y = shadowScaleY * 500F / 1.7F;
                } else
                {
                    player = (PhysicsBall)emitter1;
                }
                continue;
            }
            if(emitter1 instanceof SpringMesh)
            {
                cursor = (SpringMesh)emitter1;
                continue;
            }
            if(emitter1 instanceof SpinningRing)
            {
                // Rings fill enemies in actor order, limited to 200 by the array size.
                enemies[enemyCount] = (SpinningRing)emitter1;
                enemyCount++;
                continue;
            }
            if(emitter1 instanceof DriftBall)
            {
                goal = (DriftBall)emitter1;
                continue;
            }
            if(emitter1 instanceof PulseQuad && effect == null)
                effect = (PulseQuad)emitter1;
        }

    }

    public final synchronized void emit(int eventType, float cursorX, float cursorY)
    {
        // Touch down stops the player; a move sets the cursor as the player's target.
        if(eventType == Event.TOUCH_DOWN)
        {
            player.velocityX = 0.0F;
            player.velocityY = 0.0F;
        }
        if(eventType == Event.TOUCH_MOVE)
        {
            cursor.x = cursorX;
            cursor.y = cursorY;
            player.target = cursor;
            cursor.damping = 1.0F;
        }
    }

    public final synchronized void flush()
    {
        // Five frames after the goal, the capture task is posted, and bonusGiven keeps later
        // frames from posting it again.
        if(finished && Globals2.frameNumber >= nextSpawnTick && !bonusGiven)
        {
            Globals2.glJobs.post(GameGlobals.postRunnable);
            bonusGiven = true;
        }
        if(finished)
        {
            // Replaces the level with the lose screen, unless it is already on top.
            if(pauseRequested && Globals2.state.screens[Globals2.state.top] != GameGlobals.game.loseScreen)
            {
                GameGlobals.game.loseScreen.level = startTime + 1;
                Globals2.state.insertBelowTop(GameGlobals.game.loseScreen);
            }
        } else
        {
            // Any ring within 1.5 times its half-width, for example 75 units for a width of 100,
            // adds its brightness to the player's velocity along the angle between them and is
            // marked glowUp; the others are unmarked.
            for(int i1 = 0; i1 < enemyCount; i1++)
            {
                PhysicsBall physicsBall = player;
                SpinningRing spinningRing = enemies[i1];
                float dist = MathUtil.distance(physicsBall.x, physicsBall.y, spinningRing.x, spinningRing.y);
                if(dist < spinningRing.width * 0.5f * 1.5F)
                {
                    float angle = MathUtil.angle(physicsBall.x, physicsBall.y, spinningRing.x, spinningRing.y);
                    physicsBall.velocityY += spinningRing.brightness * MathUtil.fastSin(angle);
                    physicsBall.velocityX += spinningRing.brightness * MathUtil.fastCos(angle);
                    spinningRing.glowUp = true;
                } else
                {
                    spinningRing.glowUp = false;
                }
            }

            // Only the first activeCount actors belong to the current run.
            for(int i = 0; i < activeCount; i++)
                actors[i].update();

            snapshot.update();
            DriftingSprite arr[] = sparksLarge;
            DriftingSprite arr1[] = arr;
            int len = arr.length;
            for(int index = 0; index < len; index++)
            {
                DriftingSprite sprite = arr1[index];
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

            SignalLevels.step();
            shadowA.update();
            shadowC.update();
            shadowB.update();
            // Touching the goal at the 0.6 factor ends play. The scene is registered for the
            // render message, the capture is scheduled 5 frames ahead, and bonusGiven is cleared
            // so that it is posted once.
            if(player.collides(goal, 0.6F) && !finished)
            {
                Globals2.renderBroadcaster.register(this);
                nextSpawnTick = Globals2.frameNumber + 5;
                finished = true;
                bonusGiven = false;
                GameGlobals.preferences.save();
                GameGlobals.bufferD.trigger();
            } else
            {
                for(int i = 0; i < enemyCount; i++)
                    if(player.collides(enemies[i], 0.8F))
                    {
                        // A hit flashes the view and the three layers, vibrates, triggers bufferC
                        // and places the pulse effect at the player; tick then rebuilds the level.
                        snapshot.flash(1.0F);
                        shadowA.flash(1.0F);
                        shadowC.flash(1.0F);
                        shadowB.flash(1.0F);
                        Globals.host.vibrate(400);
                        snapshot.flash(0.6F);
                        GameGlobals.bufferC.trigger();
                        PulseQuad effect = this.effect;
                        float cx = player.x;
                        float cy = player.y;
                        effect.finished = false;
                        effect.x = cx;
                        effect.y = cy;
                        effect.height = 500F;
                        effect.width = 500F;
                        effect.step = 3;
                        tick();
                    }

            }
        }
    }

    /**
     * Returns the whole array; only the first size() entries belong to the current run.
     */
    public final Emitter[] getBatches()
    {
        return actors;
    }

    public final int size()
    {
        return activeCount;
    }

    public Bounds snapshot;
    public int activeCount;
    PhysicsBall player;
    /**
     * The frame number from which flush may post the capture task.
     */
    private int nextSpawnTick;
    private SpringMesh cursor;
    private DriftBall goal;
    /**
     * finished is set on reaching the goal and cleared by tick. pauseRequested records the
     * TEXTURE_READY message, and bonusGiven records that the capture was posted.
     */
    private boolean finished;
    private boolean pauseRequested;
    private boolean bonusGiven;
    private int enemyCount;
    private Bounds template;
    private Emitter initialActors[];
    public Emitter actors[];
    private int startTime;
    private SpinningRing enemies[];
    Bounds shadowA;
    Bounds shadowB;
    Bounds shadowC;
    PulseQuad effect;
    final TexturedSprite camera;
    DriftingSprite sparksLarge[];
    DriftingSprite sparksSmall[];
    DriftingSprite sparksMedium[];
}
