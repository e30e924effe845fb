package com.talvovia.finaletools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * STAND-IN for the host notation program and its plug-in interface, which
 * cannot be had here. It is not the host: it does no layout, rendering or
 * playback, and holds only what the plug-in calls.
 *
 * The document is a store of records: each under a tag from Extag and a key
 * (cmper1, cmper2, inci), its data the values of the record object's fields,
 * kept as text by field name. A document file is a plain XML dump of that
 * store; it is this stand-in's own format, not the host's.
 */
public final class Pdk
{
    private static final ResourceBundle MESSAGES =
            ResourceBundle.getBundle("com.talvovia.finaletools.messages");

    private final Preferences preferences = new Preferences();

    /** The default data of each record class, made when first needed. */
    private final Map<Class<?>, Map<String, String>> recordDefaults = new HashMap<Class<?>, Map<String, String>>();

    /** Records by tag, then by packed key in key order. */
    private final Map<Short, TreeMap<Long, Map<String, String>>> store =
            new HashMap<Short, TreeMap<Long, Map<String, String>>>();

    /** Document setting: the host version the document is in. */
    private Version version = Version.FIN_2012;

    /** Document setting: whether the default music font is a SMuFL font. */
    private boolean smuflDefaultMusicFont = false;

    /** Document setting: the part being viewed, 0 for the score. */
    private int currentPartID = 0;

    /** Platform codes of finalePlatform. */
    public static final short PLATFORM_WINDOWS = 0;
    public static final short PLATFORM_MAC = 1;

    /** Document setting: the platform the host runs on. */
    private short platform = PLATFORM_WINDOWS;

    /** Where the document keeps the copies of its graphics; made when first needed. */
    private File graphicsFolder = null;

    /** The plug-in's preferences. */
    public Preferences getPreferences()
    {
        return preferences;
    }

    /** The text for a key in messages.properties, formatted with its arguments. */
    public String formatMessage(String key, Object[] arguments)
    {
        return MessageFormat.format(MESSAGES.getString(key), arguments);
    }

    /** The host version of the document. */
    public Version getVersion()
    {
        return version;
    }

    /** Whether the document's default music font is a SMuFL font. */
    public boolean isSmuflDefaultMusicFont()
    {
        return smuflDefaultMusicFont;
    }

    /** The part being viewed, 0 for the score. */
    public int getCurrentPartID()
    {
        return currentPartID;
    }

    /** The platform the host runs on, PLATFORM_WINDOWS or PLATFORM_MAC. */
    public short finalePlatform()
    {
        return platform;
    }

    /** The number of layers of a staff. */
    public int getMaxLayers()
    {
        return 4;
    }

    /** Whether the host is the full version, rather than a reader. */
    public boolean isFullVersion()
    {
        return true;
    }

    /** Whether two doubles are equal within the host's tolerance. */
    public static boolean almostEquals(double a, double b)
    {
        return Math.abs(a - b) < 1e-6;
    }

    // ---------------------------------------------------------------------------------
    // Record store
    // ---------------------------------------------------------------------------------

    private static long pack(int cmper1, int cmper2, int inci)
    {
        return ((long) (cmper1 + 32768) << 32) | ((long) (cmper2 + 32768) << 16) | (inci + 32768);
    }

    private static short[] unpack(long key)
    {
        return new short[] { (short) ((key >> 32) - 32768), (short) (((key >> 16) & 0xFFFF) - 32768),
                (short) ((key & 0xFFFF) - 32768) };
    }

    private TreeMap<Long, Map<String, String>> records(short tag)
    {
        return store.computeIfAbsent(tag, t -> new TreeMap<Long, Map<String, String>>());
    }

    /** Read the record at the key into the object; its key, or null when there is none. */
    short[] loadRecord(short tag, short cmper1, short cmper2, short inci, Object record)
    {
        Map<String, String> data = records(tag).get(pack(cmper1, cmper2, inci));
        if (data == null)
            return null;
        read(record, data);
        return new short[] { cmper1, cmper2, inci };
    }

    /** Read the first record after the key, in key order; its key, or null. */
    short[] nextRecord(short tag, short cmper1, short cmper2, short inci, Object record)
    {
        Map.Entry<Long, Map<String, String>> e = records(tag).higherEntry(pack(cmper1, cmper2, inci));
        if (e == null)
            return null;
        read(record, e.getValue());
        return unpack(e.getKey());
    }

    /** Read the last record before the key, in key order; its key, or null. */
    short[] previousRecord(short tag, short cmper1, short cmper2, short inci, Object record)
    {
        Map.Entry<Long, Map<String, String>> e = records(tag).lowerEntry(pack(cmper1, cmper2, inci));
        if (e == null)
            return null;
        read(record, e.getValue());
        return unpack(e.getKey());
    }

    /**
     * Store the object as a new record. A cmper1 of -1 takes the next free
     * cmper1, an inci of -1 the next free inci under the cmpers. Gives the new
     * key, or null when a record is there already.
     */
    short[] createRecord(short tag, short cmper1, short cmper2, short inci, Object record)
    {
        TreeMap<Long, Map<String, String>> recs = records(tag);
        if (cmper1 == -1)
            cmper1 = recs.isEmpty() ? 1 : (short) Math.max(1, unpack(recs.lastKey())[0] + 1);
        if (inci == -1) {
            Long last = recs.lowerKey(pack(cmper1, cmper2 + 1, -32768));
            inci = (last != null && pack(cmper1, cmper2, -32768) <= last) ? (short) (unpack(last)[2] + 1) : 0;
        }
        long key = pack(cmper1, cmper2, inci);
        if (recs.containsKey(key))
            return null;
        Map<String, String> data = writeFields(record, "", new LinkedHashMap<String, String>());
        if (data.containsKey("filePath") && !takeInGraphic(data))
            return null;
        recs.put(key, data);
        return new short[] { cmper1, cmper2, inci };
    }

    /**
     * The host's part when a graphic record is created: the graphic gets the
     * image's size (4 EVPU a pixel, at 72 pixels an inch), and the document
     * keeps a copy of the image file unless the graphic links to the file
     * through a file description (a graphic cmper above 0). False when the
     * image file cannot be read: the host then creates no graphic.
     */
    private boolean takeInGraphic(Map<String, String> data)
    {
        try {
            File image = new File(data.get("filePath"));
            if (!image.canRead())
                return false;
            BufferedImage picture = ImageIO.read(image);
            if (picture == null)
                return true;
            for (String size : new String[] { "width", "origWidth" })
                data.put(size, Integer.toString(picture.getWidth() * 4));
            for (String size : new String[] { "height", "origHeight" })
                data.put(size, Integer.toString(picture.getHeight() * 4));
            if (Short.parseShort(data.getOrDefault("graphicCmper", "0")) > 0)
                return true;
            if (graphicsFolder == null)
                graphicsFolder = Files.createTempDirectory("document-graphics").toFile();
            graphicsFolder.mkdirs();
            File copy = new File(graphicsFolder, image.getName());
            if (copy.exists())
                copy = File.createTempFile("graphic", "-" + image.getName(), graphicsFolder);
            Files.copy(image.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            data.put("filePath", copy.getAbsolutePath());
            return true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk takeInGraphic");
        }
    }

    /** Write the object to the record at the key. */
    boolean saveRecord(short tag, short cmper1, short cmper2, short inci, Object record)
    {
        records(tag).put(pack(cmper1, cmper2, inci), writeFields(record, "", new LinkedHashMap<String, String>()));
        return true;
    }

    /** Remove the record at the key; false when there is none. */
    boolean deleteRecord(short tag, short cmper1, short cmper2, short inci)
    {
        return records(tag).remove(pack(cmper1, cmper2, inci)) != null;
    }

    /** The data fields of a record object: those below the record base class. */
    private static List<Field> dataFields(Class<?> c)
    {
        List<Field> fields = new ArrayList<Field>();
        for (; c != null && c != Object.class && c != Other.class && c != Detail.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || t == Pdk.class
                        || t == Version.class || Node.class.isAssignableFrom(t)
                        || Collection.class.isAssignableFrom(t) || Map.class.isAssignableFrom(t))
                    continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean isValue(Class<?> t)
    {
        return t.isPrimitive() || t == String.class || (t.isArray() && t.getComponentType().isPrimitive());
    }

    /** The data of a fresh record object of the class: what a field that a record does not give holds. */
    private Map<String, String> defaults(Class<?> c)
    {
        Map<String, String> data = recordDefaults.get(c);
        if (data != null)
            return data;
        try {
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructors()[0];
            Class<?>[] types = ctor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++)
                args[i] = (types[i] == Pdk.class) ? this : (types[i] == Version.class) ? version
                        : (types[i] == short.class) ? (Object) (short) 0 : null;
            ctor.setAccessible(true);
            data = writeFields(ctor.newInstance(args), "", new HashMap<String, String>());
        }
        catch (Exception e) {
            data = new HashMap<String, String>();
        }
        recordDefaults.put(c, data);
        return data;
    }

    /** Read record data into the object, fields that the data lack taking their defaults. */
    private void read(Object record, Map<String, String> data)
    {
        Map<String, String> full = new HashMap<String, String>(defaults(record.getClass()));
        full.putAll(data);
        readFields(record, "", full);
    }

    private static Map<String, String> writeFields(Object record, String prefix, Map<String, String> data)
    {
        try {
            for (Field f : dataFields(record.getClass())) {
                Object v = f.get(record);
                if (v == null)
                    continue;
                if (!isValue(f.getType())) {
                    writeFields(v, prefix + f.getName() + ".", data);
                } else if (v.getClass().isArray()) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < Array.getLength(v); i++)
                        sb.append(i > 0 ? "," : "").append(Array.get(v, i));
                    data.put(prefix + f.getName(), sb.toString());
                } else {
                    data.put(prefix + f.getName(), v.toString());
                }
            }
            return data;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk writeFields");
        }
    }

    private static void readFields(Object record, String prefix, Map<String, String> data)
    {
        try {
            for (Field f : dataFields(record.getClass())) {
                Class<?> t = f.getType();
                String name = prefix + f.getName();
                if (!isValue(t)) {
                    Object nested = f.get(record);
                    if (nested != null)
                        readFields(nested, name + ".", data);
                } else if (data.containsKey(name)) {
                    String text = data.get(name);
                    if (t.isArray()) {
                        Object array = f.get(record);
                        String[] parts = text.isEmpty() ? new String[0] : text.split(",", -1);
                        if (array == null || Array.getLength(array) != parts.length) {
                            array = Array.newInstance(t.getComponentType(), parts.length);
                            f.set(record, array);
                        }
                        for (int i = 0; i < parts.length; i++)
                            Array.set(array, i, parse(t.getComponentType(), parts[i]));
                    } else {
                        f.set(record, parse(t, text));
                    }
                }
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk readFields");
        }
    }

    private static Object parse(Class<?> t, String text)
    {
        if (t == String.class)
            return text;
        if (t == short.class)
            return Short.valueOf(text);
        if (t == int.class)
            return Integer.valueOf(text);
        if (t == long.class)
            return Long.valueOf(text);
        if (t == byte.class)
            return Byte.valueOf(text);
        if (t == boolean.class)
            return Boolean.valueOf(text);
        if (t == double.class)
            return Double.valueOf(text);
        if (t == float.class)
            return Float.valueOf(text);
        return text.charAt(0);
    }

    // ---------------------------------------------------------------------------------
    // Document file
    // ---------------------------------------------------------------------------------

    private static Map<Short, String> tagNames()
    {
        try {
            Map<Short, String> names = new HashMap<Short, String>();
            for (Field f : Extag.class.getDeclaredFields())
                if (f.getType() == short.class && Modifier.isStatic(f.getModifiers()))
                    names.put(f.getShort(null), f.getName());
            return names;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk tagNames");
        }
    }

    /**
     * Read a document file into this document, replacing its records and
     * settings. Graphics taken in from now on are kept in a folder beside it.
     */
    public void readDocument(File file)
    {
        try {
            graphicsFolder = new File(file.getAbsoluteFile().getParentFile(), file.getName() + ".graphics");
            if (!file.exists())
                return;
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getDocumentElement();
            store.clear();
            if (root.hasAttribute("version"))
                version = Version.valueOf(root.getAttribute("version"));
            smuflDefaultMusicFont = Boolean.parseBoolean(root.getAttribute("smuflDefaultMusicFont"));
            if (root.hasAttribute("platform"))
                platform = Short.parseShort(root.getAttribute("platform"));
            if (root.hasAttribute("currentPartID"))
                currentPartID = Integer.parseInt(root.getAttribute("currentPartID"));
            Map<String, Short> tags = new HashMap<String, Short>();
            for (Map.Entry<Short, String> e : tagNames().entrySet())
                tags.put(e.getValue(), e.getKey());
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                Element rec = (Element) n;
                Short tag = tags.get(rec.getTagName());
                if (tag == null)
                    throw new IllegalArgumentException("unknown record tag " + rec.getTagName());
                Map<String, String> data = new LinkedHashMap<String, String>();
                for (Node c = rec.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c.getNodeType() == Node.ELEMENT_NODE)
                        data.put(c.getNodeName(), c.getTextContent());
                records(tag).put(pack(number(rec, "cmper1"), number(rec, "cmper2"), number(rec, "inci")), data);
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk readDocument");
        }
    }

    private static short number(Element e, String attribute)
    {
        return e.hasAttribute(attribute) ? Short.parseShort(e.getAttribute(attribute)) : 0;
    }

    /** Write this document to a document file. */
    public void writeDocument(File file)
    {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("document");
            root.setAttribute("version", version.name());
            root.setAttribute("smuflDefaultMusicFont", Boolean.toString(smuflDefaultMusicFont));
            root.setAttribute("currentPartID", Integer.toString(currentPartID));
            root.setAttribute("platform", Short.toString(platform));
            doc.appendChild(root);
            Map<Short, String> names = tagNames();
            for (Map.Entry<Short, TreeMap<Long, Map<String, String>>> t : new TreeMap<Short, TreeMap<Long, Map<String, String>>>(store).entrySet()) {
                for (Map.Entry<Long, Map<String, String>> r : t.getValue().entrySet()) {
                    Element rec = doc.createElement(names.get(t.getKey()));
                    short[] key = unpack(r.getKey());
                    rec.setAttribute("cmper1", Short.toString(key[0]));
                    rec.setAttribute("cmper2", Short.toString(key[1]));
                    rec.setAttribute("inci", Short.toString(key[2]));
                    for (Map.Entry<String, String> d : r.getValue().entrySet()) {
                        Element field = doc.createElement(d.getKey());
                        field.setTextContent(d.getValue());
                        rec.appendChild(field);
                    }
                    root.appendChild(rec);
                }
            }
            Transformer tf = TransformerFactory.newInstance().newTransformer();
            tf.setOutputProperty(OutputKeys.INDENT, "yes");
            tf.transform(new DOMSource(doc), new StreamResult(file));
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Pdk writeDocument");
        }
    }

    // ---------------------------------------------------------------------------------
    // The host's part: its File menu commands
    // ---------------------------------------------------------------------------------

    /**
     * export DOCUMENT OUT [--osf] [--version1]: export the document to
     * MusicXML; an .mxl name gives a compressed file, --osf an OSF package and
     * --version1 MusicXML 1.x, as the host's export dialog offers.
     *
     * import IN DOCUMENT: import a MusicXML file into the document (read
     * first when it exists), print the messages and save the document.
     */
    public static void main(String[] args)
    {
        if (args.length >= 3 && args[0].equals("export")) {
            File document = new File(args[1]);
            if (!document.isFile()) {
                System.err.println("No document " + args[1]);
                System.exit(1);
            }
            Pdk fx = new Pdk();
            fx.readDocument(document);
            FinaleToXml exporter = new FinaleToXml(fx, fx.getVersion());
            java.util.List<String> options = java.util.Arrays.asList(args).subList(3, args.length);
            exporter.setSaveAsOsf(options.contains("--osf"));
            exporter.setSaveToVersion1(options.contains("--version1"));
            exporter.exportFile(new File(args[2]));
            System.out.println("Exported " + args[1] + " to " + args[2]);
        } else if (args.length == 3 && args[0].equals("import")) {
            File document = new File(args[2]);
            Pdk fx = new Pdk();
            fx.readDocument(document);
            FinaleFromXml importer = new FinaleFromXml(fx, fx.getVersion());
            boolean ok = importer.importFile(new File(args[1]));
            for (String message : importer.getErrorReport().getMessages())
                System.out.println(message);
            if (!ok) {
                System.out.println("Nothing imported.");
                System.exit(1);
            }
            fx.writeDocument(document);
            System.out.println("Imported " + args[1] + " into " + args[2]);
        } else {
            System.err.println("usage: export <document.xml> <out.musicxml|out.xml|out.mxl> [--osf] [--version1]");
            System.err.println("       import <in.musicxml|in.xml|in.mxl> <document.xml>");
            System.exit(2);
        }
    }
}
