/*
 * Kinds of background job that Task.forKind turns into runnables.
 */
package unnamed;

public enum TaskKind implements Poolable {
	local_load_preferences,
	local_store_preferences,
	remote_load_preferences,
	remote_store_preferences,
	sql_late_init,
	game_loader_submit,
	color_request
}
