package unnamed;

/**
 * Turns an asset path into a handle that reads it.
 */
public interface AssetResolver {
	AssetFile open(String path);
}
