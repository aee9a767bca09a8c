/*
 * Plays one sound at a time through the MIDP media API. play accepts only indices 0 and 10. It
 * stops the current player and records the new index, then has loadSound create a fresh player,
 * which it realizes, prefetches, sets to volume 90 and starts. stop closes and clears the player
 * at the current index.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer
{


    public SoundPlayer()
    {
        // Each row pairs a resource path with its MIME type, and the row count sets the size of
        // players.
        sounds = (new String[][] {
            {
                "/snd0.mid", "audio/midi"
            }, {
                "/snd1.mid", "audio/midi"
            }, {
                "/snd2.mid", "audio/midi"
            }, {
                "/snd3.mid", "audio/midi"
            }, {
                "/snd4.mid", "audio/midi"
            }, {
                "/snd5.wav", "audio/x-wav"
            }, {
                "/snd6.wav", "audio/x-wav"
            }, {
                "/snd7.wav", "audio/x-wav"
            }, {
                "/snd8.wav", "audio/x-wav"
            }, {
                "/snd9.wav", "audio/x-wav"
            }, {
                "/snd10.mid", "audio/midi"
            }, {
                "/snd11.wav", "audio/x-wav"
            }, {
                "/snd12.wav", "audio/x-wav"
            }, {
                "/snd13.wav", "audio/x-wav"
            }, {
                "/snd14.wav", "audio/x-wav"
            }, {
                "/snd15.wav", "audio/x-wav"
            }, {
                "/snd16.wav", "audio/x-wav"
            }, {
                "/snd17.mid", "audio/midi"
            }, {
                "/snd18.wav", "audio/x-wav"
            }, {
                "/snd19.wav", "audio/x-wav"
            }, {
                "/snd20.wav", "audio/x-wav"
            }, {
                "/snd21.wav", "audio/x-wav"
            }, {
                "/snd22.wav", "audio/x-wav"
            }, {
                "/snd23.mid", "audio/midi"
            }
        });
        players = new Player[sounds.length];
        unusedCounter = 0;
        instance = this;
        // -1 means nothing has been played yet.
        currentSound = -1;
    }

    /**
     * Indices 0 to 4, 17 and 23 load /snd<i>.mid, so 3 gives /snd3.mid. Every other index loads
     * /G+.mid. A failed load leaves the slot as it was and logs the index.
     */
    void loadSound(int i)
    {
        try
        {
            if(i > 4 && i != 17 && i != 23)
            {
                players[i] = Manager.createPlayer(getClass().getResourceAsStream("/G+.mid"), "audio/midi");
            } else
            {
                players[i] = Manager.createPlayer(getClass().getResourceAsStream((new StringBuffer()).append("/snd").append(i).append(".mid").toString()), "audio/midi");
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            System.out.println((new StringBuffer()).append("sndIndex===== ").append(i).toString());
        }
    }

    public final void play(int i)
    {
        // Any other index returns without stopping or changing the current sound.
        if(i != 0 && i != 10)
            return;
        try
        {
            // The previous player has to be closed before currentSound is overwritten, because
            // after that stop can no longer reach it.
            stop();
            currentSound = i;
            loadSound(i);
            players[i].realize();
            players[i].prefetch();
            ((VolumeControl) players[i].getControl("VolumeControl")).setLevel(90);
            // The looping rule matches loadSound, so index 0 loops forever (-1) and index 10 plays
            // once.
            if(i > 4 && i != 17 && i != 23)
                players[i].setLoopCount(1);
            else
                players[i].setLoopCount(-1);
            players[i].start();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void stop()
    {
        try
        {
            if(players[currentSound] != null)
            {
                players[currentSound].stop();
                players[currentSound].close();
                // Clearing the slot makes a second stop call do nothing.
                players[currentSound] = null;
            }
        }
        catch (Exception exception)
        {
            // An out-of-range currentSound, such as the initial -1, ends up here, so the call only
            // prints.
            System.out.println("stop");
        }
    }

    public static SoundPlayer instance;
    public int currentSound;
    String sounds[][];
    Player players[];
    int unusedCounter;
}
