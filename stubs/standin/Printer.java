// Stands in for the printer, which this machine does not have: a print service in the program's
// own JVM that keeps each page the program prints as an image.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Start the program with it: java -cp target/classes:target/stubs:JARS standin.Printer DIR tradeapp.Vtrade
 * (or as the README says; tests call install(dir)). The print dialog then offers it (here the only
 * printer). A print job hands it the program's Printable; each page is drawn onto a white image at
 * twice 72 dpi, kept (see pages()) and written to DIR as page-N.png.
 */
public final class Printer implements PrintService {

    /** A printed page: the image and the Printable that drew it. */
    public record Page(BufferedImage image, Printable printable) {
    }

    private final Path dir;
    private final List<Page> pages = new CopyOnWriteArrayList<>();

    private Printer(Path dir) {
        this.dir = dir;
    }

    /** Makes a printer writing into dir the print service of this JVM. */
    public static Printer install(Path dir) throws IOException {
        Files.createDirectories(dir);
        Printer printer = new Printer(dir);
        PrintServiceLookup.registerService(printer);
        return printer;
    }

    /** args: the folder for the pages, the program's main class and its arguments. */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java -cp target/classes:target/stubs:JARS standin.Printer DIR tradeapp.Vtrade");
            System.exit(2);
        }
        install(Path.of(args[0]));
        String[] rest = java.util.Arrays.copyOfRange(args, 2, args.length);
        Class.forName(args[1]).getMethod("main", String[].class).invoke(null, (Object) rest);
    }

    /** The pages printed so far, oldest first. */
    public List<Page> pages() {
        return pages;
    }

    /** Draws one page; false (and nothing kept) when the Printable has no such page. */
    private boolean print(Printable printable, PageFormat format, int index) throws PrinterException, IOException {
        BufferedImage image = new BufferedImage((int) format.getWidth() * 2, (int) format.getHeight() * 2,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.scale(2, 2);
        int result = printable.print(g, format, index);
        g.dispose();
        if (result != Printable.PAGE_EXISTS) {
            return false;
        }
        pages.add(new Page(image, printable));
        ImageIO.write(image, "png", dir.resolve("page-" + pages.size() + ".png").toFile());
        return true;
    }

    /** A job prints a Pageable (what PrinterJob hands over) or a Printable, page by page. */
    private final class Job implements DocPrintJob {

        public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
            try {
                Object data = doc.getPrintData();
                Pageable book = data instanceof Pageable ? (Pageable) data : null;
                for (int i = 0; book == null || book.getNumberOfPages() == Pageable.UNKNOWN_NUMBER_OF_PAGES
                        || i < book.getNumberOfPages(); i++) {
                    Printable printable = book == null ? (Printable) data : book.getPrintable(i);
                    if (!Printer.this.print(printable, book == null ? new PageFormat() : book.getPageFormat(i), i)) {
                        break;
                    }
                }
            } catch (PrinterException | IOException e) {
                throw new PrintException(e);
            }
        }

        public PrintService getPrintService() {
            return Printer.this;
        }

        public PrintJobAttributeSet getAttributes() {
            return new HashPrintJobAttributeSet();
        }

        public void addPrintJobListener(PrintJobListener listener) {
        }

        public void removePrintJobListener(PrintJobListener listener) {
        }

        public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
        }

        public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
        }
    }

    public String getName() {
        return "Stand-in printer";
    }

    public DocPrintJob createPrintJob() {
        return new Job();
    }

    public PrintServiceAttributeSet getAttributes() {
        HashPrintServiceAttributeSet set = new HashPrintServiceAttributeSet();
        set.add(new PrinterName(getName(), null));
        set.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
        return set;
    }

    @SuppressWarnings("unchecked")
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return (T) getAttributes().get(category);
    }

    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
    }

    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return List.of(getSupportedDocFlavors()).contains(flavor);
    }

    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[0];
    }

    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return false;
    }

    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return null;
    }

    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor,
            AttributeSet attributes) {
        return null;
    }

    public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
        return false;
    }

    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }

    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }
}
