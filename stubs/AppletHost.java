import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stand-in for the browser or applet viewer that runs the applet, which no longer exists on this
 * JDK. It hosts CurvulatorApplet in a Frame and serves as its AppletStub and AppletContext; only
 * the members the applet calls do any work.
 */
public class AppletHost implements AppletStub, AppletContext
{
	public static void main(String[] args)
	{
		open().setVisible(true);
	}

	/**
	 * Builds, initializes and starts the applet in a packed frame, which it returns unshown.
	 */
	public static Frame open()
	{
		final CurvulatorApplet applet = new CurvulatorApplet();
		applet.setStub(new AppletHost());
		Frame frame = new Frame("Curvulator");
		frame.add(applet);
		applet.init();
		frame.pack();
		applet.start();
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		return frame;
	}

	// The applet's own class file, so that names resolved against it lie beside the classes,
	// in target/classes or in the jar.
	public URL getDocumentBase()
	{
		return CurvulatorApplet.class.getResource("CurvulatorApplet.class");
	}

	public URL getCodeBase()
	{
		return getDocumentBase();
	}

	public boolean isActive()
	{
		return true;
	}

	public String getParameter(String name)
	{
		return null;
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public void appletResize(int width, int height)
	{
	}

	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public AudioClip getAudioClip(URL url)
	{
		return null;
	}

	public Applet getApplet(String name)
	{
		return null;
	}

	public Enumeration<Applet> getApplets()
	{
		return null;
	}

	public void showDocument(URL url)
	{
	}

	public void showDocument(URL url, String target)
	{
	}

	public void showStatus(String status)
	{
	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
		return null;
	}

	public Iterator<String> getStreamKeys()
	{
		return null;
	}
}
