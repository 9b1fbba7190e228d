// Stand-in for Joda-Time's DateTimeFormatterBuilder.Composite (renamed library, not served).
package timeformat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several appended pairs as one element. The list alternates printer and parser entries; a nested
 * Composite contributes its own printers and parsers. printers is null when any printer is null
 * (or there is none), parsers likewise.
 */
public class Composite implements Printer, Parser {
    /**
     * Only holds the lists; unlike Joda-Time's Composite, this stub can neither print nor parse.
     */
    public final List<Object> printers;
    public final List<Object> parsers;

    public Composite(List pairs) {
        List<Object> printerList = new ArrayList<Object>();
        List<Object> parserList = new ArrayList<Object>();
        for (int i = 0; i + 1 < pairs.size(); i += 2) {
            Object printer = pairs.get(i);
            if (printer instanceof Composite) {
                addAll(printerList, ((Composite) printer).printers);
            } else {
                printerList.add(printer);
            }
            Object parser = pairs.get(i + 1);
            if (parser instanceof Composite) {
                addAll(parserList, ((Composite) parser).parsers);
            } else {
                parserList.add(parser);
            }
        }
        this.printers = printerList.isEmpty() || printerList.contains(null) ? null : Collections.unmodifiableList(printerList);
        this.parsers = parserList.isEmpty() || parserList.contains(null) ? null : Collections.unmodifiableList(parserList);
    }

    // A nested Composite without printers (or parsers) makes the outer one lack them too.
    private static void addAll(List<Object> list, List<Object> elements) {
        if (elements == null) {
            list.add(null);
        } else {
            list.addAll(elements);
        }
    }
}
