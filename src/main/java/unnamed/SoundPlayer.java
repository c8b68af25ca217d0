/*
 * Plays a single MIDI tune through an MMAPI Player, which the constructor creates and realizes
 * once from /tune.mid. playSound first stops whatever is current, then records the new index,
 * applies its loop count and starts it. Nothing plays while soundEnabled is false.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer {
	
	private int[][] soundFlags;
	public int currentSound;
	private boolean playingMidi;
	public static boolean soundEnabled=true;
	public Player[] clips;
	public Player currentClip;

	/**
	 * One MIDI tune, looped. Flags per sound: [0] loop count, [1] 1 for MIDI, [2] 1 when stopSound
	 * leaves it playing.
	 */
	public SoundPlayer() {
		// A loop count of -1 makes the MMAPI player repeat the tune without end.
		soundFlags = new int[][] {{-1, 1, 0}};
		clips = new Player[soundFlags.length];
		// -1 means nothing has played yet, and stopSound treats that as a no-op.
		currentSound = -1;
		try {
			clips[0] = Manager.createPlayer(getClass().getResourceAsStream("/tune.mid"), "audio/midi");
			clips[0].realize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void playSound(int sound) {
		if (!soundEnabled) {
			return;
		}
		try {
			stopCurrent();
			currentSound = sound;
			// If the player could not be created, clips[0] is null, and the start fails with an
			// exception that is printed and ignored.
			currentClip = clips[sound];
			playingMidi = soundFlags[sound][1] == 1;
			currentClip.setLoopCount(soundFlags[sound][0]);
			currentClip.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public final void stopCurrent() {
    	stopSound(currentSound);
    }
	
	
    public final void stopSound(int sound) {
        try {
            if (sound == -1) {
                return;
            }
            if (soundFlags[sound][2] == 1) {
                return;
            }
            if (playingMidi) {
                if (currentClip == null)
                    return;
                if (currentClip.getState() == Player.STARTED) {
                    currentClip.stop();
                    // Rewinding to 0 makes the next start begin from the top instead of resuming.
                    currentClip.setMediaTime(0);
                }
                return;
            }
            else {
                if (clips == null)
                    return;
                if (clips[sound] != null) {
                    if (clips[sound].getState() == Player.STARTED) {
                        clips[sound].stop();
                        clips[sound].setMediaTime(0);
                    }
                    return;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	}
