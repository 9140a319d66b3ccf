/*
 * When run, builds two SlotTables with true and one with false and installs a new Palette from
 * them as Globals2.palette.
 */
package unnamed;

final class StartupTask implements Runnable {

    @Override
    public final void run() {
        final SlotTable primary = new SlotTable(true);
        final SlotTable secondary = new SlotTable(true);
        final SlotTable cycle = new SlotTable(false);

        Globals2.palette = new Palette(primary, secondary, cycle);

    }
}
