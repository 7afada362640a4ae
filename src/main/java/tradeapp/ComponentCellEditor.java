package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 *  To be used as an editor for cells; allows components in cells rather than forcing just text
 */

public final class ComponentCellEditor implements Serializable, TableCellEditor, TreeCellEditor
{
	/**
	 * Holds class/listener pairs. The loops below walk them from the end, so the most recently
	 * added listener is notified first.
	 */
	private javax.swing.event.EventListenerList listeners = new javax.swing.event.EventListenerList();
	/**
	 * Created on the first notification and then reused. It is transient, so it is rebuilt after
	 * deserialisation.
	 */
	private transient javax.swing.event.ChangeEvent changeEvent = null;
	private JComponent editorComponent = null;

	/**
	 * Hands back the component itself, not text taken from it.
	 */
	public final java.lang.Object getCellEditorValue()
	{
		return editorComponent;
	}

	public final boolean isCellEditable(java.util.EventObject event)
	{
		return true;
	}

	public final boolean shouldSelectCell(java.util.EventObject anEvent)
	{
		// So that button will function correctly the first time.
		if (editorComponent != null && anEvent instanceof MouseEvent && ((MouseEvent) anEvent).getID() == MouseEvent.MOUSE_PRESSED)
		{
			// Finds the innermost child at point (3,3), near the editor's top-left corner. A
			// release and then a click are replayed there so the press that began editing still
			// completes.
			Component component = SwingUtilities.getDeepestComponentAt(editorComponent, 3, 3);
			MouseEvent me = (MouseEvent) anEvent;
			// The synthetic timestamps fall after the press, with the click one tick after the
			// release, to keep their order.
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, me.getWhen() + 100000L, me.getModifiers(), 3, 3, me.getClickCount(), me.isPopupTrigger()));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, me.getWhen() + 100001L, me.getModifiers(), 3, 3, 1, me.isPopupTrigger()));
		}
		// Returning false leaves the table's selection unchanged.
		return false;
	}

	public final boolean stopCellEditing()
	{
		java.lang.Object[] list;

		ComponentCellEditor editor = this;

		list = editor.listeners.getListenerList();
		// The listener list contains all listeners attached to tableCellEditor
		// The first element of every pair is the listener class
		// The following element is the actual listener that was attached
		for( int i = list.length - 2; i >= 0; i -= 2)
		{
			// Compare the first list element, the listener type, with the
			// CellEditorListener type
			if (list[i] == CellEditorListener.class)
			{
				// If they are equal then we can typecast the second element of the pair
				// to a listener  of the given type and invoke the specified method.
				if (editor.changeEvent == null)
				{
					editor.changeEvent = new javax. swing.event.ChangeEvent(editor);
				}

				((CellEditorListener) list[i + 1]).editingStopped(editor.changeEvent);
			}
		}
		// Always reports success. Nothing is checked before listeners are told that editing
		// stopped.
		return true;
	}
	
	public final void cancelCellEditing()
	{
		java.lang.Object[] list;

		ComponentCellEditor editor = this;

		list = editor.listeners.getListenerList();

		// The listener list contains all listeners attached to tableCellEditor
		// The first element of every pair is the listener class
		// The following element is the actual listener that was attached
		for( int i = list.length - 2; i >= 0; i -= 2)
		{
			// Compare the first list element, the listener type, with the
			// CellEditorListener type
			if (list[i] == CellEditorListener.class)
			{
				// If they are equal then we can typecast the second element of the pair
				// to a lister  of the given type and invoke the specified method.
				if (editor.changeEvent == null)
				{
					editor.changeEvent = new javax.swing.event.ChangeEvent(editor);
				}

				((CellEditorListener) list[i + 1]).editingCanceled(editor.changeEvent);
			}
		}
	}

	public final void addCellEditorListener(javax.swing.event.CellEditorListener cl)
	{
		listeners.add(javax.swing.event.CellEditorListener.class, cl);
	}

	public final void removeCellEditorListener(javax.swing.event.CellEditorListener cl)
	{
		listeners.remove(javax.swing.event.CellEditorListener.class, cl);
	}

	public final Component getTreeCellEditorComponent(javax.swing.JTree tree, java.lang.Object value, boolean selected, boolean expanded, boolean leaf, int row)
	{
		// The converted text is discarded. The value must be a JComponent or the cast below
		// throws.
		tree.convertValueToText(value, selected, expanded, leaf, row, false);
		editorComponent = (JComponent) value;
		return editorComponent;
	}

	public final java.awt.Component getTableCellEditorComponent(JTable table, java.lang.Object value, boolean i, int r, int c)
	{
		// value must be a JComponent, and a null value fails at the toString calls below.
		editorComponent = (JComponent) value;
		// colour the editor according to the cell value
		if (value.toString().equalsIgnoreCase("I"))
		{
		 	// A background is set only when toString yields one of these letters. Otherwise the
		 	// component keeps the background it already had, including one set by an earlier edit.
		 	editorComponent.setBackground(new Color(100, 100, 100));
		}
		if (value.toString().equalsIgnoreCase("K"))
		{
		 	editorComponent.setBackground(new Color(200, 200, 200));
		}
				
		if (value.toString().equalsIgnoreCase("P"))
		{
		 	editorComponent.setBackground(new Color(200, 100,255));
		}
		
		if (value.toString().equalsIgnoreCase("T"))
		{
		 	editorComponent.setBackground(new Color(200, 100,0));
		}
		
		if (value.toString().equalsIgnoreCase("L"))
		{
		 	editorComponent.setBackground(new Color(0, 255,200));
		}
		if (value.toString().equalsIgnoreCase("M"))
		{
		 	editorComponent.setBackground(new Color(255, 0, 0));
		}
		if (value.toString().equalsIgnoreCase("R"))
		{
		 	editorComponent.setBackground(new Color(200, 100,105));
		}

		return editorComponent;
	}
}
