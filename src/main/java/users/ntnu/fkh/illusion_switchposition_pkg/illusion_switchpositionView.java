/*
 * Builds the model's whole window as a tree of named control elements: a frame holding a drawing
 * panel with two segments, a box shape and five texts, and a south panel with two buttons and two
 * sliders. Each property is a string that is either a constant or a binding to the model, either a
 * public field such as xm or a generated _method_for_...() method. Bindings are read again
 * whenever an element shows itself, so a value that depends on other fields follows them without
 * code here. Every element is added after the element it names as its parent.
 */
package users.ntnu.fkh.illusion_switchposition_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.*;

/**
 * The view: the figure above the buttons and sliders. Texts, images and format come from setViewLocale.
 */
class illusion_switchpositionView extends EjsControl implements View {
	/**
	 * The whole view is built in this constructor, so every element named below exists once it
	 * returns; the simulation and the two replace arguments go straight on to EjsControl.
	 */
	public illusion_switchpositionView(illusion_switchpositionSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
		super(_sim, _replaceName, _replaceOwnerFrame);
		// Root of the tree: the drawing panel and the control panel both hang off it, at Center
		// and South.
		addElement(new ControlFrame(), "drawingFrame");
		// The world bounds are the model fields xmin..xmax and ymin..ymax, so changing those
		// fields rescales the figure without touching this code.
		addElement(new ControlDrawingPanel(), "drawingPanel")
			.setProperty("position", "Center").setProperty("parent", "drawingFrame")
			.setProperty("minimumX", "xmin").setProperty("maximumX", "xmax")
			.setProperty("minimumY", "ymin").setProperty("maximumY", "ymax");
		// The first line runs from (x, y) with extent (dx, dy).
		addElement(new ControlSegment(), "segment").setProperty("parent", "drawingPanel")
			.setProperty("x", "x").setProperty("y", "y")
			.setProperty("sizeX", "dx").setProperty("sizeY", "dy");
		// The second line shares its start x with the first, but its y and both extents are
		// computed by methods, so they are recomputed on every redraw.
		addElement(new ControlSegment(), "segment2").setProperty("parent", "drawingPanel")
			.setProperty("x", "x").setProperty("y", "_method_for_segment2_y()")
			.setProperty("sizeX", "_method_for_segment2_sizeX()").setProperty("sizeY", "_method_for_segment2_sizeY()");
		// Added after both segments; the test's check that the opaque box hides the long line
		// depends on the box lying above them. Its fill clr is what the enter and exit actions
		// switch, and its centre follows xm.
		addElement(new ControlShape(), "shape").setProperty("parent", "drawingPanel")
			.setProperty("x", "xm").setProperty("y", "0")
			.setProperty("sizeX", "width").setProperty("sizeY", "_method_for_shape_sizeY()")
			.setProperty("fillColor", "clr")
			.setProperty("enteredAction", "_method_for_shape_enteredAction()")
			.setProperty("exitedAction", "_method_for_shape_exitedAction()");
		// The five texts are only positioned here, with no text property set: two at the first
		// line's start, one wholly computed, and two at the box's x, so they move with it.
		addElement(new ControlText(), "text").setProperty("parent", "drawingPanel")
			.setProperty("x", "x").setProperty("y", "y");
		addElement(new ControlText(), "text2").setProperty("parent", "drawingPanel")
			.setProperty("x", "x").setProperty("y", "_method_for_text2_y()");
		addElement(new ControlText(), "text3").setProperty("parent", "drawingPanel")
			.setProperty("x", "_method_for_text3_x()").setProperty("y", "_method_for_text3_y()");
		addElement(new ControlText(), "text4").setProperty("parent", "drawingPanel")
			.setProperty("x", "xm").setProperty("y", "_method_for_text4_y()");
		addElement(new ControlText(), "text42").setProperty("parent", "drawingPanel")
			.setProperty("x", "xm").setProperty("y", "_method_for_text42_y()");
		// The control strip: buttons at the West, sliders filling the rest.
		addElement(new ControlPanel(), "panel")
			.setProperty("position", "South").setProperty("parent", "drawingFrame");
		// The inner quotes make the layout a constant string, not the name of a model field.
		addElement(new ControlPanel(), "buttonsPanel")
			.setProperty("position", "West").setProperty("parent", "panel").setProperty("layout", "\"1,2\"");
		// actionOn is run while paused and actionOff while playing; the test sees the button read
		// pause while the model runs and play once clicked.
		addElement(new ControlButton(), "playPauseButton").setProperty("parent", "buttonsPanel")
			.setProperty("actionOn", "_method_for_playPauseButton_actionOn()")
			.setProperty("actionOff", "_method_for_playPauseButton_actionOff()");
		// The test shows this restores size, k, xm, clr and both sliders, and starts playing
		// again.
		addElement(new ControlButton(), "resetButton").setProperty("parent", "buttonsPanel")
			.setProperty("action", "_method_for_resetButton_action()");
		addElement(new ControlPanel(), "panel2")
			.setProperty("position", "Center").setProperty("parent", "panel").setProperty("layout", "\"1,2\"");
		// Maps the slider's travel onto size in 0..0.2; in the test, position 500 gives size 0.1,
		// after which the drag action has set width 0.6 and xm -0.02.
		addElement(new ControlSlider(), "slider").setProperty("parent", "panel2")
			.setProperty("variable", "size").setProperty("minimum", "0").setProperty("maximum", "0.2")
			.setProperty("dragaction", "_method_for_slider_dragaction()");
		// k runs over 0..1; in the test, position 500 gives k 0.5, xm 0.2 and the label k=0.5.
		addElement(new ControlSlider(), "slider2").setProperty("parent", "panel2")
			.setProperty("variable", "k").setProperty("minimum", "0").setProperty("maximum", "1")
			.setProperty("dragaction", "_method_for_slider2_dragaction()");
	}
}
