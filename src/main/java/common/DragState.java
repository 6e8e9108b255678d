package common;

import java.awt.Component;
import java.awt.Point;

import common.model.PatchSource;

/** The one drag in progress: what is dragged, from which document, and the last drag-over */
public final class DragState
{
	private static Object dragged;
	private static PatchSource document;
	private static Point lastLocation;
	private static Component target;
	private static boolean valid;

	private DragState()
	{
	}

	/** A drag or copy of a node or Selection from a document starts */
	public static void start(Object node, PatchSource fromDocument)
	{
		dragged = node;
		document = fromDocument;
		lastLocation = null;
		valid = false;
	}

	/** A transfer into a component begins: the next drag-over is looked at anew */
	public static void begin(Component component)
	{
		target = component;
		lastLocation = null;
		valid = false;
	}

	/** Record a drag-over and whether a drop there is a valid move (the row, and whether the drag is a move from the table's own document, are not kept) */
	public static void update(Point location, Component component, int overRow, boolean overInside, boolean isValid, boolean isMoveFromDocument)
	{
		lastLocation = location;
		target = component;
		valid = isValid;
	}

	public static Object getDragged()
	{
		return dragged;
	}

	/** True when the drag came from this document */
	public static boolean isFrom(PatchSource fromDocument)
	{
		return dragged != null && document == fromDocument;
	}

	public static Point getLastLocation()
	{
		return lastLocation;
	}

	/** True when the last drag-over over this component was a valid move */
	public static boolean isValidOver(Component component)
	{
		return valid && target == component;
	}
}
