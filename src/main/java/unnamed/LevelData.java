/*
 * Builds five level scenes once, when the class is first initialized, and stores them in the
 * static levels array at indexes 0 to 4. Each pass of the loop makes a fresh 1700 by 1000 Bounds
 * and reads shared textures from the GameGlobals tile sets. It then builds an emitter array for
 * that level: large SpinningRings with orbit radius and speed 0 stay put, and smaller rings orbit
 * a centre. Every level ends its array with one PhysicsBall, one DriftBall, one SpringMesh and one
 * PulseQuad. The GameGlobals tile sets must already be filled before anything touches this class,
 * because the static block reads them.
 */
package unnamed;

public final class LevelData {

    /**
     * Five slots, and the branches cover i = 0 to 4, so every slot is filled; growing the array
     * without adding a branch leaves the new slots null.
     */
    public static LevelScene[] levels = new LevelScene[5];

    static {
        for (int i = 0; i < levels.length; i++) {
            // Created inside the loop, so no two levels share a Bounds.
            Bounds bounds = new Bounds(1700, 1000, 0.0f, 0.0f, 1700, 1000);

            Texture mid1 = GameGlobals.tileSetB[0];
            Texture mid2 = GameGlobals.tileSetC[0];
            // tile1 and tile2 are the texture pair shared by every small orbiting ring in all five
            // levels.
            Texture tile1 = GameGlobals.tileSetD[0];
            Texture tile2 = GameGlobals.tileSetE[0];

            // Level 0 orbits three 80 by 80 rings at radius 355 around (850, 1000), starting one
            // radian apart at -2.9, -1.9 and -0.9. At speed .010 each ring's angle grows by .010 /
            // 20 * 10 = 0.005 per update.
            if (i == 0) {
                Emitter[] emitters = {
                        new SpinningRing(850, 1000, 510, 510, 0, 0, 0, .001f, GameGlobals.tileSetB[0], GameGlobals.tileSetC[0]),

                        new SpinningRing(850, 1000, 80, 80, 355, .010f, -2.9f, .001f, tile1, tile2),
                        new SpinningRing(850, 1000, 80, 80, 355, .010f, -1.9f, .001f, tile1, tile2),
                        new SpinningRing(850, 1000, 80, 80, 355, .010f, -0.9f, .001f, tile1, tile2),

                        new SpinningRing(535, 180, 270, 270, 0, 0, 0, .001f, GameGlobals.tileSetB[2], GameGlobals.tileSetC[2]),
                        new SpinningRing(535, 180, 80, 80, 236, 1.625f / 100.0f, 0.0f, .001f, tile1, tile2),

                        new SpinningRing(1270, 150, 275, 275, 0, 0, 0, .001f, GameGlobals.tileSetB[3], GameGlobals.tileSetC[3]),

                        new PhysicsBall(178, 519, 150, 150, 0.005f, false),
                        new DriftBall(1452, 506, 100, 100, -0.005f),
                        new SpringMesh(-500, -500, Globals2.scale * 2, Globals2.scale * 2),
                        new PulseQuad()
                };
                // tileSetA is indexed with i % 4, so levels 0 to 3 get entries 0 to 3 and level 4
                // wraps back to entry 0.
                levels[i] = new LevelScene(bounds, emitters, GameGlobals.tileSetA[i % 4], i);
            } else if (i == 1) {
                // The four orbiters start a quarter turn apart, at -3π/2, -π, -π/2 and 0. A
                // negative speed of -0.003 makes them circle the opposite way to the other levels.
                Emitter[] emitters2 = {
                        new SpinningRing(837, 487, 410, 410, 0, 0, 0, .001f, GameGlobals.tileSetB[3], GameGlobals.tileSetC[3]),

                        new SpinningRing(844, 480, 80, 80, 355, -0.003f, -4.712389f, .001f, tile1, tile2),
                        new SpinningRing(844, 481, 80, 80, 355, -0.003f, -3.1415927f, .001f, tile1, tile2),
                        new SpinningRing(844, 481, 80, 80, 355, -0.003f, -1.5707964f, .001f, tile1, tile2),
                        new SpinningRing(842, 480, 80, 80, 355, -0.003f, 0.0f, .001f, tile1, tile2),
                        new PhysicsBall(144, 858, 150, 150, 0.005f, false),
                        new DriftBall(1560, 124, 100, 100, -0.005f),
                        new SpringMesh(-500, -500, Globals2.scale * 2, Globals2.scale * 2),
                        new PulseQuad()
                };
                levels[i] = new LevelScene(bounds, emitters2, GameGlobals.tileSetA[i % 4], i);
            } else if (i == 2) {
                // Slots are filled by index rather than in listing order; every index 0 to 9 must
                // be assigned, or LevelScene receives a null emitter.
                Emitter[] emitters3 = new Emitter[10];
                emitters3[0] = new SpinningRing(850, 150, 280, 280, 0, 0, 0, .001f, mid1, mid2);
                // Its orbit radius is 0, so the 0.010 speed only changes its angle, and x and y
                // stay at (850, 850).
                emitters3[1] = new SpinningRing(850, 850, 280, 280, 0, 0.010f, 26.120518f, .001f, GameGlobals.tileSetB[1], GameGlobals.tileSetC[1]);

                // Start angles 60.211945 and 57.07035 differ by about π, so the two rings sit
                // opposite each other on the radius-260 orbit.
                emitters3[2] = new SpinningRing(850, 850, 80, 80, 260, .010f, 60.211945f, .001f, tile1, tile2);
                emitters3[4] = new SpinningRing(850, 850, 80, 80, 260, .010f, 57.07035f, .001f, tile1, tile2);

                // A brightnessInterval of -.001 becomes glowSpeed, and SpinningRing.update adds
                // glowSpeed to spin, so these two spin the opposite way to the pair above.
                emitters3[3] = new SpinningRing(850, 150, 80, 80, 260, .010f, 58.641148f, -.001f, tile1, tile2);
                emitters3[5] = new SpinningRing(850, 150, 80, 80, 260, .010f, 61.78274f, -.001f, tile1, tile2);
                emitters3[6] = new PhysicsBall(144, 858, 150, 150, 0.005f, false);
                emitters3[7] = new DriftBall(1560, 124, 100, 100, -0.005f);
                emitters3[8] = new SpringMesh(-500, -500, Globals2.scale * 2, Globals2.scale * 2);
                emitters3[9] = new PulseQuad();
                levels[i] = new LevelScene(bounds, emitters3, GameGlobals.tileSetA[i % 4], i);
            } else if (i == 3) {
                // Four 120 by 120 rings orbit around (852, 983) at radius 560 among four
                // stationary rings, with start angles 3.5, -0.8, -2.3 and 6.0 radians.
                Emitter[] emitters4 = {
                        new SpinningRing(857, 986, 800, 800, 0, 0, 0, .001f, GameGlobals.tileSetB[0], GameGlobals.tileSetC[0]),

                        new SpinningRing(852, 983, 120, 120, 560, .010f, 3.5f, .001f, tile1, tile2),
                        new SpinningRing(851, 983, 120, 120, 560, .010f, -0.79999995f, .001f, tile1, tile2),
                        new SpinningRing(1488, 326, 250, 250, 0, 0, 0, .001f, GameGlobals.tileSetB[1], GameGlobals.tileSetC[1]),

                        new SpinningRing(398, 206, 250, 250, 0, 0, 0, .001f, GameGlobals.tileSetB[2], GameGlobals.tileSetC[2]),

                        new SpinningRing(851, 984, 120, 120, 560, .010f, -2.3000002f, .001f, tile1, tile2),
                        new SpinningRing(853, 983, 120, 120, 560, .010f, 6.0f, .001f, tile1, tile2),

                        new SpinningRing(978, 136, 250, 250, 0, 0, 0, .001f, GameGlobals.tileSetB[3], GameGlobals.tileSetC[3]),
                        new PhysicsBall(92, 833, 150, 150, 0.005f, false),
                        new DriftBall(1585, 680, 100, 100, -0.005f),
                        new SpringMesh(-500, -500, Globals2.scale * 2, Globals2.scale * 2),
                        new PulseQuad()
                };
                levels[i] = new LevelScene(bounds, emitters4, GameGlobals.tileSetA[i % 4], i);
            } else if (i == 4) {
                // Level 4 puts two stationary 350 by 350 rings at (1360, 280) and (300, 690).
                // Twenty orbiters circle (1700, 861), the right edge of the 1700-wide bounds:
                // thirteen at radius 1200 starting on whole and half radians, and seven at radius
                // 1050 starting at 0.25 plus whole radians. The speed is 0.5 / 100 = 0.005, which
                // adds 0.0025 to each angle per update.
                Emitter[] emitters5 = {
                        new SpinningRing(1360, 280, 350, 350, 0, 0, 0, .001f, mid1, mid2),
                        new SpinningRing(300, 690, 350, 350, 0, 0, 0, .001f, mid1, mid2),

                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 0.0f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 1.0f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 2.0f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 4.0f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 5.0f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 6.0f, .001f, tile1, tile2),

                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 0.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 1.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 2.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 3.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 4.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 5.5f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1200, 0.5f / 100.0f, 6.5f, .001f, tile1, tile2),

                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 0.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 1.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 2.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 3.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 4.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 5.25f, .001f, tile1, tile2),
                        new SpinningRing(1700, 861, 80, 80, 1050, 0.005f, 6.25f, .001f, tile1, tile2),

                        new PhysicsBall(185, 130, 150, 150, 0.005f, false),
                        new DriftBall(1570, 860, 100, 100, -0.005f),
                        new SpringMesh(-500, -500, Globals2.scale * 2, Globals2.scale * 2),
                        new PulseQuad()
                };
                levels[i] = new LevelScene(bounds, emitters5, GameGlobals.tileSetA[i % 4], i);
            }
        }
    }

}
