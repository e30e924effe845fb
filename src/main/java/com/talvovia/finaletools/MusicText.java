package com.talvovia.finaletools;

import com.talvovia.fonttools.FinaleFont;
import com.talvovia.fonttools.MusicFont;
import com.talvovia.fonttools.MusicTextFont;
import com.talvovia.fonttools.TextFont;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Turns the raw text of a text block into MusicXML: runs of text with their
 * font, size and style become words (credit-words for a credit), and the
 * characters of music fonts the elements that MusicChar gives for them.
 *
 * The raw text holds inserts: ^font(name), ^size(points), ^nfx(style bits:
 * 1 bold, 2 italic, 4 underline), the score information ^title(),
 * ^subtitle(), ^composer(), ^arranger(), ^lyricist(), ^copyright(), the
 * staff's ^partname(), ^page() and ^url(address); ^^ is a caret.
 */
final class MusicText
{
    private static final Pattern INSERT = Pattern.compile("\\^(\\^|(\\w+)\\(([^)]*)\\))");

    private static final String[][] CREDIT_TYPES = { { "title", "title" }, { "subtitle", "subtitle" },
            { "composer", "composer" }, { "arranger", "arranger" }, { "lyricist", "lyricist" },
            { "copyright", "rights" }, { "partname", "part name" } };

    private final Pdk fx;
    private final Version version;
    private boolean pageAttached = false;
    private Element direction = null;
    private Element credit = null;
    private String url = "";

    /** A run of text in one font, size and style. */
    private static final class Run
    {
        final String font;
        final int size;
        final int efx;
        final StringBuilder text = new StringBuilder();

        Run(String font, int size, int efx)
        {
            this.font = font;
            this.size = size;
            this.efx = efx;
        }
    }

    MusicText(Pdk fx, Version version)
    {
        this.fx = fx;
        this.version = version;
    }

    /** Whether the text belongs to a page; a block with no text tag then reads page text, else expression text. */
    public void setPageAttached(boolean pageAttached)
    {
        this.pageAttached = pageAttached;
    }

    public Element getDirection()
    {
        return direction;
    }

    public Element getCredit()
    {
        return credit;
    }

    /** The address of the text's ^url() insert, or "". */
    public String getUrl()
    {
        return url;
    }

    /** The text without what an ASCII-only (music text) font adds: only the text its characters stand for. */
    public static String stripAsciiOnlyFont(String text, String fontName)
    {
        return MusicTextFont.asciiText(text);
    }

    private String rawText(TextBlock tx)
    {
        short tag = tx.getTextTag();
        if (tag == 0)
            tag = pageAttached ? Extag.TX_TEXT_BLOCK : Etag.TTP_TEXT_EXPRESSION.getValue();
        RawText rt = new RawText(fx, version, tag);
        return rt.load(tx.getTextID()) ? rt.getText() : "";
    }

    /** The score information that an insert such as ^title() shows, or null when it is none. */
    private static String scoreInfo(ScoreInfo info, String insert)
    {
        switch (insert) {
        case "title":
            return info.getTitle();
        case "subtitle":
            return info.getSubtitle();
        case "composer":
            return info.getComposer();
        case "arranger":
            return info.getArranger();
        case "lyricist":
            return info.getLyricist();
        case "copyright":
            return info.getCopyright();
        default:
            return null;
        }
    }

    /** Split the raw text into runs, resolving the inserts; note the credit types it holds. */
    private List<Run> parse(String raw, short page, List<String> creditTypes)
    {
        ScoreInfo info = new ScoreInfo(fx);
        info.load();
        List<Run> runs = new ArrayList<Run>();
        Run run = new Run("Times New Roman", 12, 0);
        runs.add(run);
        Matcher m = INSERT.matcher(raw);
        int last = 0;
        while (m.find()) {
            run.text.append(raw, last, m.start());
            last = m.end();
            String name = m.group(2);
            String value = m.group(3);
            if (name == null) {
                run.text.append('^');
            } else if (name.startsWith("font") || name.equals("size") || name.equals("nfx")) {
                int number = name.startsWith("font") ? 0 : Integer.parseInt(value.trim());
                run = new Run(name.startsWith("font") ? value : run.font, name.equals("size") ? number : run.size,
                        name.equals("nfx") ? number : run.efx);
                runs.add(run);
            } else if (name.equals("url")) {
                url = value;
            } else if (name.equals("page")) {
                run.text.append(page > 0 ? Short.toString(page) : "");
            } else if (name.equals("partname")) {
                creditTypes.add("part name");
            } else if (scoreInfo(info, name) != null) {
                run.text.append(scoreInfo(info, name));
                for (String[] type : CREDIT_TYPES)
                    if (type[0].equals(name))
                        creditTypes.add(type[1]);
            }
        }
        run.text.append(raw.substring(last));
        return runs;
    }

    /** The music character for a code in a music font, or null for a text font. */
    private MusicChar musicChar(Document doc, int symbol, String font)
    {
        FinaleFont found = FinaleFont.findFont(fx, font, false, true);
        if (found instanceof TextFont)
            return null;
        if (found instanceof MusicTextFont)
            return MusicChar.createFromMusicText(fx, doc, symbol, font, version);
        if (found instanceof MusicFont)
            return MusicChar.createFromMusic(fx, doc, symbol, font, version);
        return MusicChar.create(fx, doc, symbol, font, version);
    }

    /** Whether any character of the block's text is a music symbol. */
    public boolean musicPresent(TextBlock tx)
    {
        try {
            Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            for (Run run : parse(rawText(tx), (short) 0, new ArrayList<String>())) {
                for (int symbol : run.text.codePoints().toArray()) {
                    MusicChar ch = musicChar(doc, symbol, run.font);
                    if (ch != null && ch.getName().length() > 0)
                        return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText musicPresent");
        }
    }

    private static Element words(Document doc, String name, Run run, String text)
    {
        Element words = DomTools.createTextElement(doc, name, text);
        words.setAttribute("font-family", run.font);
        words.setAttribute("font-size", Integer.toString(run.size));
        if ((run.efx & 1) != 0)
            words.setAttribute("font-weight", "bold");
        if ((run.efx & 2) != 0)
            words.setAttribute("font-style", "italic");
        if ((run.efx & 4) != 0)
            words.setAttribute("underline", "1");
        return words;
    }

    /**
     * Build the direction for the block: words for text, and a
     * direction-type for each music symbol that has one; symbols that have
     * none are written as their text.
     */
    public void createXml(Document doc, TextBlock tx)
    {
        try {
            direction = doc.createElement("direction");
            for (Run run : parse(rawText(tx), (short) 0, new ArrayList<String>())) {
                StringBuilder text = new StringBuilder();
                for (int symbol : run.text.codePoints().toArray()) {
                    MusicChar ch = musicChar(doc, symbol, run.font);
                    Element type = null;
                    if (ch != null && ch.getXmlParent() != null) {
                        type = ch.getXmlParent();
                        if (type.getTagName().equals("dynamics")) {
                            type = doc.createElement("direction-type");
                            type.appendChild(ch.getXmlParent());
                        } else if (!type.getTagName().equals("direction-type")) {
                            type = null;
                        }
                    }
                    if (type == null) {
                        text.append((ch == null || ch.getName().isEmpty()) ? new String(Character.toChars(symbol))
                                : ch.parseAsText());
                        continue;
                    }
                    appendWords(doc, run, text);
                    direction.appendChild(type);
                }
                appendWords(doc, run, text);
            }
            if (!direction.hasChildNodes())
                direction = null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXml");
        }
    }

    private void appendWords(Document doc, Run run, StringBuilder text)
    {
        if (text.toString().trim().isEmpty())
            return;
        Element type = doc.createElement("direction-type");
        type.appendChild(words(doc, "words", run, text.toString()));
        direction.appendChild(type);
        text.setLength(0);
    }

    /** Build the credit for the block on the page: its credit types, then credit-words for each run. */
    public void createXmlCredit(Document doc, TextBlock tx, short page)
    {
        try {
            List<String> creditTypes = new ArrayList<String>();
            List<Run> runs = parse(rawText(tx), page, creditTypes);
            credit = doc.createElement("credit");
            for (String type : creditTypes)
                credit.appendChild(DomTools.createTextElement(doc, "credit-type", type));
            boolean anyWords = false;
            for (Run run : runs) {
                StringBuilder text = new StringBuilder();
                for (int symbol : run.text.codePoints().toArray()) {
                    MusicChar ch = musicChar(doc, symbol, run.font);
                    text.append((ch == null || ch.getName().isEmpty()) ? new String(Character.toChars(symbol))
                            : ch.parseAsText());
                }
                if (!text.toString().trim().isEmpty()) {
                    credit.appendChild(words(doc, "credit-words", run, text.toString()));
                    anyWords = true;
                }
            }
            if (!anyWords)
                credit = null;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "MusicText createXmlCredit");
        }
    }
}
