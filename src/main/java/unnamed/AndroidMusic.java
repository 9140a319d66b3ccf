/*
 * Wraps an Android MediaPlayer as a MusicPlayer. Every control call first checks that a player is
 * still held, so calls after dispose do nothing. Dispose also removes the instance from the owning
 * AndroidAudio's instances collection, holding that collection's lock while it does.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

public final class AndroidMusic implements MediaPlayer.OnCompletionListener, MusicPlayer {

    private boolean prepared=true;
	private MediaPlayer player; 
	protected boolean started=false;
	private final AndroidAudio manager;
	
	AndroidMusic(AndroidAudio manager, MediaPlayer player) {
		this.manager=manager;
		this.player=player;
		// The completion callback is registered here, but onCompletion is empty, so a finished
		// track simply stops.
		this.player.setOnCompletionListener(this);
	}
	
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		
	}
	
	@Override
	public final void dispose() {
		if(player!=null) {
			try {
				player.release();
			} catch(Throwable t) { 
				Globals.launcher.log("AndroidMusic", "error while disposing AndroidMusic instance, non-fatal");
			} finally {
				// This runs in finally, so the player is dropped and the instance is deregistered
				// even when release throws.
				player=null;
				synchronized(manager.instances){
					manager.instances.remove(this);
				}
			}
		}
	}

	@Override
    public final void setVolume(float volume) {
		if(player!=null)
			player.setVolume(volume, volume);
	}
	
	public final boolean isPlaying() {
	    boolean result = false;
	    if(player!=null){
			try {
			    result=player.isPlaying();
			} catch(Exception e){
				e.printStackTrace();
			}
	    }
	    return result;
	}
	
	

	public final void pause() {
		if(player!=null){
		    try {
		        if(player.isPlaying())
		            player.pause();
           } catch(Exception e){
                e.printStackTrace();
            }
			started=false;
		}
	}
	
	@Override
	public final void play() {
		if(player!=null){
			try {
				// Start is skipped for a player that is already playing, and play gives up if
				// isPlaying itself throws.
				if(player.isPlaying())
					return;
			} catch(Exception e){
				e.printStackTrace();
				return;
			}
			
			try {
				if(!prepared){
					player.prepare();
					prepared=true;
				}
				player.start();
			} catch(IllegalStateException e) {
				e.printStackTrace();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
    public final float getPosition() {
	    // MediaPlayer reports milliseconds, so 2500 becomes 2.5 seconds; a disposed player reads
	    // 0.
	    return (player==null)?0f:player.getCurrentPosition()/1000.0f;
	}

}
