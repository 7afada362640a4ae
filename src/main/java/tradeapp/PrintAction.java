package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

/**
 * Action to print the frame's lines, in pages of 50 lines.
 * 
 */
final class PrintAction implements ActionListener {

	private AccountStatement owner;

	/**
	 * Initialize print action.
	 * 
	 * @param window
	 *            {@link AccountStatement} instance
	 */
	PrintAction(final AccountStatement window) {
		this.owner = window;
	}

	/**
	 * Invoked when an action occurs. Get data list to print and initialize
	 * printer job to perform it. Printing process can have some
	 * {@link PrinterException} errors.
	 * 
	 * <p>
	 * Use frame data member {@code lines} as source result.
	 * </p>
	 * 
	 * @see DataPrinter
	 * @see PrinterException
	 * @param event
	 *            ActionEvent object
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		AccountStatement source = this.owner;
		PrinterJob job = PrinterJob.getPrinterJob();
		// Nothing is printed if the user cancels the print dialog.
		if (job.printDialog()) {
			LinkedList<String> buffer = new LinkedList<>();
			int counter = 0;
			for (int i = 0; i < source.lines.size(); i++) {
				counter++;
				buffer.add((String) source.lines.get(i));
				// Each batch of 50 lines is its own print job; 120 lines give jobs of 50, 50 and
				// 20.
				if (counter >= 50) {
					// Each page closes with a rule; the frame's own lines are left as they are.
					buffer
							.add("------------------------------------------------------------------------------------------------------------");
					job.setPrintable(new DataPrinter(buffer, 7));
					try {
						job.print();
					} catch (PrinterException exception) {
						// A failed job is only logged, and later batches are still printed.
						System.out.println(exception);
					}
					// The old buffer was handed to DataPrinter, so a new list is started.
					buffer = new LinkedList<>();
					counter = 0;
				}
			}
			// Prints the leftover lines; an empty list prints nothing.
			if (buffer.size() > 0) {
				buffer
						.add("------------------------------------------------------------------------------------------------------------");
				job.setPrintable(new DataPrinter(buffer, 7));
				try {
					job.print();
				} catch (PrinterException exception) {
					System.out.println(exception);
				}
			}
		}
	}
}
