package unnamed;

/**
 * Launcher settings. A null viewMeasurer makes the launcher use ViewMeasurer.
 */
public class LauncherConfig {
	public boolean immersive;
	public Measurer viewMeasurer;
}
