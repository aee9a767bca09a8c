/*
 * Launches the game as a MIDlet: the constructor creates the canvas and starts it running on its
 * own thread, and startApp makes it the visible screen.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class PoliceFist extends MIDlet
{

    private GameCanvas gameCanvas;
    private Display display;
    private Thread gameThread;

    public PoliceFist()
    {
        display = Display.getDisplay(this);
        gameCanvas = new GameCanvas(this, display);
        gameThread = new Thread(gameCanvas);
        gameThread.start();
    }

    public void startApp()
    {
        display.setCurrent(gameCanvas);
    }

    /**
     * Pausing does nothing, so the game thread keeps running.
     */
    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
        System.out.println("destroyApp");
        gameCanvas = null;
        System.out.println("after canvas = null");
    }
}
