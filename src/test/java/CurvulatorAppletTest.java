/*
 * Tests the applet hosted by AppletHost.open by finding its widgets and driving them as a user
 * would. Before each test the shown frame's component tree is flattened depth-first into parts,
 * and of picks widgets from it by type in that order. type and pick set a widget's value and then
 * dispatch the event that the applet's listeners receive, after which each test reads back the
 * computed field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet as AppletHost's main shows it, sending key releases and item events through
 * the listeners that init registered. The frame is shown because the focus manager passes key
 * events only to a showing component.
 */
public class CurvulatorAppletTest
{
	private Frame frame;
	/**
	 * Filled once per test by collect, each parent before its children, so the lists from of keep
	 * the layout's order.
	 */
	private List<Component> parts = new ArrayList<Component>();
	private JTextField span;
	private JTextField deflection;
	private JTextField radius;
	private Checkbox spanBox;
	private Checkbox deflectionBox;

	@Before
	public void open()
	{
		frame = AppletHost.open();
		frame.setVisible(true);
		collect(frame);
		// Relies on the applet adding the span, deflection and radius fields in this order; an
		// extra JTextField ahead of them would shift every assignment.
		List<JTextField> fields = of(JTextField.class);
		span = fields.get(0);
		deflection = fields.get(1);
		radius = fields.get(2);
		List<Checkbox> boxes = of(Checkbox.class);
		spanBox = boxes.get(0);
		deflectionBox = boxes.get(1);
	}

	@After
	public void close()
	{
		// Each test opens a new frame, so disposing it here releases its native resources before
		// the next test.
		frame.dispose();
	}

	private void collect(Container container)
	{
		for (Component part : container.getComponents())
		{
			parts.add(part);
			if (part instanceof Container)
			{
				collect((Container)part);
			}
		}
	}

	private <T> List<T> of(Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component part : parts)
		{
			if (type.isInstance(part))
			{
				found.add(type.cast(part));
			}
		}
		return found;
	}

	private void type(JTextField field, String text)
	{
		field.setText(text);
		// The text is set before the release is sent, so the listener already sees the new value
		// when it runs.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
	}

	private void pick(Checkbox box)
	{
		box.setState(true);
		// setState alone notifies no item listener, so the event is dispatched by hand.
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	}

	@Test
	public void opensWithInitialValuesHelpAndDiagram() throws Exception
	{
		assertEquals("Curvulator Arc Parameter Calculator", of(JLabel.class).get(0).getText());
		assertEquals("20.0", span.getText());
		assertEquals("0.25", deflection.getText());
		// With span 20.0 and deflection 0.25, the radius field shows 200.12, with two decimals.
		assertEquals("200.12", radius.getText());
		assertTrue(span.isEditable());
		assertTrue(deflection.isEditable());
		assertFalse(radius.isEditable());
		assertEquals(new HelpText().getString(), of(TextArea.class).get(0).getText());

		// The same call init makes; the toolkit hands back the image the canvas holds.
		Applet applet = of(Applet.class).get(0);
		Image picture = applet.getImage(applet.getDocumentBase(), "Arc_params.jpg");
		MediaTracker tracker = new MediaTracker(applet);
		tracker.addImage(picture, 0);
		// Waits up to ten seconds; on a timeout the status is not COMPLETE and the assertion below
		// fails.
		tracker.waitForAll(10000);
		assertFalse(tracker.isErrorAny());
		assertEquals(MediaTracker.COMPLETE, tracker.statusAll(false));
		assertEquals(150, picture.getWidth(null));
	}

	@Test
	public void findsRadius()
	{
		type(span, "30");
		assertEquals("450.12", radius.getText());
	}

	@Test
	public void findsSpan()
	{
		pick(spanBox);
		assertFalse(span.isEditable());
		assertTrue(deflection.isEditable());
		assertTrue(radius.isEditable());
		// Cleared first, so the later assertion proves the applet wrote the span rather than
		// leaving the old 20.0.
		span.setText("");
		// 200.125 with deflection 0.25 runs the opening case backwards, so the span should come
		// back as 20.0.
		type(radius, "200.125");
		assertEquals("20.0", span.getText());
	}

	@Test
	public void findsDeflection()
	{
		pick(deflectionBox);
		assertFalse(deflection.isEditable());
		deflection.setText("");
		type(radius, "200.125");
		assertEquals("0.25", deflection.getText());
	}

	@Test
	public void showsQuestionMarkWhenNoResult()
	{
		type(span, "7.1.1");
		assertEquals("?", radius.getText());
		type(span, "20");
		type(deflection, "0");
		assertEquals("?", radius.getText());

		pick(deflectionBox);
		type(span, "");
		assertEquals("?", deflection.getText());
		type(span, "500");
		assertEquals("?", deflection.getText());

		pick(spanBox);
		type(deflection, "2");
		type(radius, "0.5");
		assertEquals("?", span.getText());
	}

	@Test
	public void ignoresKeysInTheResultField()
	{
		span.setText("30");
		// Had this release started a calculation, radius would read 450.12 for span 30, so the
		// unchanged 200.12 shows that the key was ignored.
		type(radius, "200.12");
		assertEquals("200.12", radius.getText());
		assertEquals("30", span.getText());
	}
}
