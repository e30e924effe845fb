package com.talvovia.finaletools;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Localized Error Handler for use with SAX parsers.
 * 
 * <p>
 * The handler keeps track of the number of warnings and errors generated and
 * will suppress them after five have been generated, posting an additional
 * notice with the fifth. Fatal errors are always reported.
 * </p>
 */
public final class ParserErrorHandler implements ErrorHandler {

    private final ErrorReport errorReport;

    private final String fileName;

    private int messageCount = 0;
    
    private final boolean silent;

    private int errorCount = 0;

    private int fatalErrorCount = 0;

    private static final int MESSAGE_MAX = 5;

    /**
     * A simple constructor.
     * @param errorReport an ErrorReport object
     * @param fileName the filename to be reported in messages
     */
    public ParserErrorHandler(ErrorReport errorReport, String fileName) {
        this.errorReport = errorReport;
        this.fileName = fileName;
        this.silent = false;
    }
    
    /**
     * A simple constructor that generates no messages (use with care).
     * @param errorReport an ErrorReport object
     */
    public ParserErrorHandler(ErrorReport errorReport) {
        this.errorReport = errorReport;
        this.fileName = "";
        this.silent = true;
    }

    /**
     * Whether no errors or fatal errors have been reported.
     * 
     * @return true if the file is presumed valid, false otherwise
     */
    public boolean isValid() {
        return errorCount == 0 && fatalErrorCount == 0;
    }

    public void warning(SAXParseException exception) throws SAXException {
        messageCount++;
        if (messageCount <= MESSAGE_MAX && !silent) {
            final short flags = 48;
            final Object[] arguments = { fileName, exception.getLineNumber(),
                    exception.getLocalizedMessage() };
            errorReport.logInformation(flags, "ParserWarning", arguments);
            if (messageCount == MESSAGE_MAX) {
                errorReport.logInformation(flags, "NoMoreParserErrors", arguments);
            }
        }
    }

    public void error(SAXParseException exception) throws SAXException {
        messageCount++;
        errorCount++;
        if (messageCount <= MESSAGE_MAX && !silent) {
            final short flags = 48;
            final Object[] arguments = { fileName, exception.getLineNumber(),
                    exception.getLocalizedMessage() };
            errorReport.logInformation(flags, "ParserError", arguments);
            if (messageCount == MESSAGE_MAX) {
                errorReport.logInformation(flags, "NoMoreParserErrors", arguments);
            }
        }
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        messageCount++;
        fatalErrorCount++;
        if (!silent) {
            final short flags = 16;
            if (exception.getLineNumber() == 1) {
                final Object[] arguments = { fileName };
                errorReport.logError(flags, "NotXML", arguments);
            } else {
                final Object[] arguments = { fileName, exception.getLineNumber(),
                        exception.getLocalizedMessage() };
                errorReport.logError(flags, "ParserFatalError", arguments);
            }
        }
    }
}
