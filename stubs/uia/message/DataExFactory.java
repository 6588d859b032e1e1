// Stand-in for the uia-message library: message layouts read from XML, objects encoded and decoded by reflection.
package uia.message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;
import uia.message.fx.ValueFx;

/**
 * Registry of message layouts by domain, and the encoder and decoder that follow them.
 * <p>
 * A domain file holds {@code <message name class [extends]>} elements; each lists its blocks in wire
 * order ({@code <include ref/>} puts the blocks of another message in its place; extends puts them
 * first):
 * <ul>
 * <li>{@code <int name bits|size [order="msb"]/>} unsigned integer, low byte first unless msb; size
 * gives its bytes (a number or {@code @other}) in place of bits;</li>
 * <li>{@code <bytes name size|prefix|fx/>} and {@code <string name size|prefix|fx [charset]/>}: size is
 * a number, {@code @other} (the value of a block handled before), a product of those
 * ({@code @length*@width}) or {@code *} (the rest); prefix gives the bits of a length written just
 * before the bytes;</li>
 * <li>{@code <codec name class bits/>} a {@link BlockCodec};</li>
 * <li>{@code <seq name class|ref>} a nested object, its blocks inside or those of message ref;</li>
 * <li>{@code <list name count|prefix>} items laid out as its one child; count is a number,
 * {@code @other} or {@code *} (until the data ends); prefix gives the bits of the item count written
 * just before the items.</li>
 * </ul>
 * Any block may carry {@code if="other==n"}, {@code if="other!=n"} or {@code if="other&n"}. A block
 * is read through the getter or the field of its name and set through the setter or the field; a
 * name starting with '_' is reserved: written as zeros, read and dropped. Values handled so far and
 * the context are kept by name for sizes, conditions and {@link ValueFx}.
 */
public final class DataExFactory {

    private static final Map<String, Map<String, Block>> DOMAINS = new ConcurrentHashMap<>();

    private DataExFactory() {
    }

    public static void register(String domain, InputStream xml) throws Exception {
        if (xml == null) {
            throw new IllegalArgumentException(domain + ": no layout file");
        }
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        } finally {
            xml.close();
        }
        Map<String, Element> defs = new LinkedHashMap<>();
        for (Element e : children(root)) {
            defs.put(e.getAttribute("name"), e);
        }
        Map<String, Block> blocks = new HashMap<>();
        for (String name : defs.keySet()) {
            message(name, defs, blocks);
        }
        DOMAINS.put(domain, blocks);
    }

    public static byte[] serialize(String domain, String name, Object obj) throws BlockCodecException {
        return serialize(domain, name, obj, null);
    }

    public static byte[] serialize(String domain, String name, Object obj, Map<String, Object> context)
            throws BlockCodecException {
        Run run = new Run(domain, context);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run.encodeSeq(run.find(name), obj, out);
        return out.toByteArray();
    }

    public static Object deserialize(String domain, String name, byte[] data) throws BlockCodecException {
        return deserialize(domain, name, data, null);
    }

    public static Object deserialize(String domain, String name, byte[] data, Map<String, Object> context)
            throws BlockCodecException {
        Run run = new Run(domain, context);
        return run.decodeSeq(run.find(name), data, new int[] { 0 }, data.length);
    }

    // ---- layout ----

    private static final class Block {
        String kind;
        String name;
        int bits;
        boolean msb;
        String size;
        int prefix;
        ValueFx fx;
        Charset charset;
        BlockCodec<Object> codec;
        Class<?> type;
        List<Block> fields;
        String ref;
        Block item;
        String count;
        String cond;
    }

    private static Block message(String name, Map<String, Element> defs, Map<String, Block> blocks) throws Exception {
        Block b = blocks.get(name);
        if (b != null) {
            return b;
        }
        Element e = defs.get(name);
        if (e == null) {
            throw new IllegalArgumentException("no message " + name);
        }
        b = new Block();
        b.kind = "seq";
        b.name = name;
        b.type = e.hasAttribute("class") ? Class.forName(e.getAttribute("class")) : null;
        b.fields = new ArrayList<>();
        if (e.hasAttribute("extends")) {
            b.fields.addAll(message(e.getAttribute("extends"), defs, blocks).fields);
        }
        for (Element f : children(e)) {
            if ("include".equals(f.getTagName())) {
                b.fields.addAll(message(f.getAttribute("ref"), defs, blocks).fields);
            } else {
                b.fields.add(block(f));
            }
        }
        blocks.put(name, b);
        return b;
    }

    @SuppressWarnings("unchecked")
    private static Block block(Element e) throws Exception {
        Block b = new Block();
        b.kind = e.getTagName();
        b.name = e.getAttribute("name");
        b.bits = e.hasAttribute("bits") ? Integer.parseInt(e.getAttribute("bits")) : 8;
        b.msb = "msb".equals(e.getAttribute("order"));
        b.size = e.getAttribute("size");
        b.prefix = e.hasAttribute("prefix") ? Integer.parseInt(e.getAttribute("prefix")) : 0;
        b.count = e.getAttribute("count");
        b.cond = e.hasAttribute("if") ? e.getAttribute("if") : null;
        b.charset = Charset.forName(e.hasAttribute("charset") ? e.getAttribute("charset") : "UTF-8");
        if (e.hasAttribute("fx")) {
            b.fx = (ValueFx) instance(Class.forName(e.getAttribute("fx")));
        }
        switch (b.kind) {
            case "codec":
                b.codec = (BlockCodec<Object>) instance(Class.forName(e.getAttribute("class")));
                break;
            case "seq":
                b.ref = e.hasAttribute("ref") ? e.getAttribute("ref") : null;
                b.type = e.hasAttribute("class") ? Class.forName(e.getAttribute("class")) : null;
                b.fields = new ArrayList<>();
                for (Element f : children(e)) {
                    b.fields.add(block(f));
                }
                break;
            case "list":
                List<Element> item = children(e);
                if (item.size() != 1) {
                    throw new IllegalArgumentException("list " + b.name + " needs one item layout");
                }
                b.item = block(item.get(0));
                break;
            case "int":
            case "bytes":
            case "string":
                break;
            default:
                throw new IllegalArgumentException("unknown block " + b.kind);
        }
        return b;
    }

    private static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
                r.add((Element) nl.item(i));
            }
        }
        return r;
    }

    private static Object instance(Class<?> type) throws Exception {
        Constructor<?>[] ctors = type.getDeclaredConstructors();
        Constructor<?> ctor = ctors[0];
        for (Constructor<?> c : ctors) {
            if (c.getParameterTypes().length < ctor.getParameterTypes().length) {
                ctor = c;
            }
        }
        ctor.setAccessible(true);
        // A class without a no-arg constructor gets the default value of each argument, or a new
        // object where the argument's class has a public no-arg constructor (a Date: now).
        Class<?>[] pts = ctor.getParameterTypes();
        Object[] args = new Object[pts.length];
        for (int i = 0; i < pts.length; i++) {
            args[i] = convert(0L, pts[i]);
            if (args[i] == null) {
                try {
                    args[i] = pts[i].getConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    // none to call: null
                }
            }
        }
        return ctor.newInstance(args);
    }

    // ---- one encode or decode ----

    private static final class Run {
        final Map<String, Block> blocks;
        final String domain;
        final Map<String, Object> datas = new HashMap<>();

        Run(String domain, Map<String, Object> context) throws BlockCodecException {
            this.domain = domain;
            this.blocks = DOMAINS.get(domain);
            if (blocks == null) {
                throw new BlockCodecException("domain not registered: " + domain);
            }
            if (context != null) {
                datas.putAll(context);
            }
        }

        Block find(String name) throws BlockCodecException {
            Block b = blocks.get(name);
            if (b == null) {
                throw new BlockCodecException(domain + ": no message " + name);
            }
            return b;
        }

        Block resolve(Block b) throws BlockCodecException {
            return b.ref == null ? b : find(b.ref);
        }

        boolean present(Block b) throws BlockCodecException {
            if (b.cond == null) {
                return true;
            }
            String[] p = b.cond.split("==|!=|&", 2);
            long v = number(datas.get(p[0].trim()), b.cond);
            long n = Long.decode(p[1].trim());
            if (b.cond.contains("==")) {
                return v == n;
            }
            if (b.cond.contains("!=")) {
                return v != n;
            }
            return (v & n) != 0;
        }

        long number(Object v, String what) throws BlockCodecException {
            if (v instanceof Number) {
                return ((Number) v).longValue();
            }
            if (v instanceof Boolean) {
                return (Boolean) v ? 1 : 0;
            }
            throw new BlockCodecException(what + ": no number, found " + v);
        }

        /**
         * Byte size given by size, or -1 for "*".
         */
        int size(Block b, Object value) throws BlockCodecException {
            if (b.fx != null) {
                return value != null ? b.fx.encode(b.name, value, datas) : -1;
            }
            if ("*".equals(b.size) || b.size.isEmpty()) {
                return -1;
            }
            long n = 1;
            for (String term : b.size.split("\\*")) {
                n *= term.startsWith("@") ? number(datas.get(term.substring(1)), b.name + " size " + b.size)
                        : Long.parseLong(term);
            }
            return (int) n;
        }

        int count(Block b, int actual) throws BlockCodecException {
            if ("*".equals(b.count) || b.count.isEmpty()) {
                return actual;
            }
            if (b.count.startsWith("@")) {
                return (int) number(datas.get(b.count.substring(1)), b.name + " count " + b.count);
            }
            return Integer.parseInt(b.count);
        }

        void encodeSeq(Block seq, Object obj, ByteArrayOutputStream out) throws BlockCodecException {
            for (Block f : seq.fields) {
                if (!present(f)) {
                    continue;
                }
                Object value = f.name.startsWith("_") ? null : Access.get(obj, f.name);
                encode(f, value, out);
                datas.put(f.name, value);
            }
        }

        @SuppressWarnings("unchecked")
        void encode(Block b, Object value, ByteArrayOutputStream out) throws BlockCodecException {
            try {
                switch (b.kind) {
                    case "int":
                        writeInt(out, value == null ? 0 : number(value, b.name), intBytes(b), b.msb);
                        break;
                    case "bytes":
                    case "string": {
                        byte[] data = value == null ? new byte[0]
                                : value instanceof String ? ((String) value).getBytes(b.charset) : (byte[]) value;
                        int n = b.prefix > 0 ? data.length : size(b, data);
                        if (b.prefix > 0) {
                            writeInt(out, data.length, b.prefix / 8, false);
                        }
                        out.write(data, 0, n < 0 ? data.length : Math.min(n, data.length));
                        for (int i = data.length; i < n; i++) {
                            out.write(0);
                        }
                        break;
                    }
                    case "codec":
                        out.write(b.codec.encode(value == null ? b.codec.zeroValue() : value, b.bits));
                        break;
                    case "seq": {
                        Block seq = resolve(b);
                        encodeSeq(seq, value != null ? value : instance(type(b, seq)), out);
                        break;
                    }
                    case "list": {
                        List<Object> items = value == null ? Collections.emptyList() : (List<Object>) value;
                        if (b.prefix > 0) {
                            writeInt(out, items.size(), b.prefix / 8, false);
                        }
                        for (Object item : items) {
                            encode(b.item, item, out);
                            datas.put(b.item.name, item);
                        }
                        break;
                    }
                    default:
                        throw new BlockCodecException("unknown block " + b.kind);
                }
            } catch (BlockCodecException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new BlockCodecException(b.name + " encode failed: " + ex, ex);
            }
        }

        int intBytes(Block b) throws BlockCodecException {
            return b.size.isEmpty() ? b.bits / 8 : size(b, null);
        }

        void writeInt(ByteArrayOutputStream out, long v, int n, boolean msb) {
            for (int i = 0; i < n; i++) {
                out.write((int) (v >> (8 * (msb ? n - 1 - i : i))));
            }
        }

        long readInt(Block b, byte[] data, int[] pos, int end, int n, boolean msb) throws BlockCodecException {
            byte[] v = take(b, data, pos, end, n);
            long r = 0;
            for (int i = 0; i < v.length; i++) {
                r |= (v[i] & 0xffL) << (8 * (msb ? v.length - 1 - i : i));
            }
            return r;
        }

        Class<?> type(Block b, Block seq) throws BlockCodecException {
            Class<?> t = b.type != null ? b.type : seq.type;
            if (t == null) {
                throw new BlockCodecException(b.name + ": no class");
            }
            return t;
        }

        Object decodeSeq(Block seq, byte[] data, int[] pos, int end) throws BlockCodecException {
            Object obj;
            try {
                obj = instance(type(seq, seq));
            } catch (BlockCodecException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new BlockCodecException(seq.name + " create failed: " + ex, ex);
            }
            decodeFields(seq, obj, data, pos, end);
            return obj;
        }

        void decodeFields(Block seq, Object obj, byte[] data, int[] pos, int end) throws BlockCodecException {
            for (Block f : seq.fields) {
                if (!present(f)) {
                    continue;
                }
                Object value = decode(f, data, pos, end);
                if (!f.name.startsWith("_")) {
                    Access.set(obj, f.name, value);
                }
                datas.put(f.name, value);
            }
        }

        byte[] take(Block b, byte[] data, int[] pos, int end, int n) throws BlockCodecException {
            if (n < 0 || pos[0] + n > end) {
                throw new BlockCodecException(b.name + ": needs " + n + " bytes at " + pos[0] + ", data ends at " + end);
            }
            byte[] r = new byte[n];
            System.arraycopy(data, pos[0], r, 0, n);
            pos[0] += n;
            return r;
        }

        Object decode(Block b, byte[] data, int[] pos, int end) throws BlockCodecException {
            switch (b.kind) {
                case "int": {
                    int n = intBytes(b);
                    long v = readInt(b, data, pos, end, n, b.msb);
                    return n < 4 ? (Object) (int) v : (Object) v;
                }
                case "bytes":
                case "string": {
                    int n = b.fx != null ? b.fx.decode(b.name, data, datas, pos[0], end)
                            : b.prefix > 0 ? (int) readInt(b, data, pos, end, b.prefix / 8, false) : size(b, null);
                    byte[] v = take(b, data, pos, end, n < 0 ? end - pos[0] : n);
                    if ("bytes".equals(b.kind)) {
                        return v;
                    }
                    int len = v.length;
                    while (len > 0 && v[len - 1] == 0) {
                        len--;
                    }
                    return new String(v, 0, len, b.charset);
                }
                case "codec":
                    return b.codec.decode(take(b, data, pos, end, b.bits / 8), b.bits);
                case "seq": {
                    Block seq = resolve(b);
                    Object obj;
                    try {
                        obj = instance(type(b, seq));
                    } catch (BlockCodecException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        throw new BlockCodecException(b.name + " create failed: " + ex, ex);
                    }
                    decodeFields(seq, obj, data, pos, end);
                    return obj;
                }
                case "list": {
                    ArrayList<Object> items = new ArrayList<>();
                    int n = b.prefix > 0 ? (int) readInt(b, data, pos, end, b.prefix / 8, false) : count(b, -1);
                    while (n < 0 ? pos[0] < end : items.size() < n) {
                        Object item = decode(b.item, data, pos, end);
                        items.add(item);
                        datas.put(b.item.name, item);
                    }
                    return items;
                }
                default:
                    throw new BlockCodecException("unknown block " + b.kind);
            }
        }
    }

    // ---- reflection ----

    private static final class Access {
        private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

        static Object get(Object obj, String name) throws BlockCodecException {
            Object acc = getter(obj.getClass(), name);
            try {
                return acc instanceof Method ? ((Method) acc).invoke(obj) : ((Field) acc).get(obj);
            } catch (Exception ex) {
                throw new BlockCodecException(name + " read failed: " + ex, ex);
            }
        }

        static void set(Object obj, String name, Object value) throws BlockCodecException {
            Object acc = setter(obj.getClass(), name);
            if (acc == null) {
                // Read-only blocks (a getter only) are dropped.
                return;
            }
            try {
                if (acc instanceof Method) {
                    Method m = (Method) acc;
                    m.invoke(obj, convert(value, m.getParameterTypes()[0]));
                } else {
                    Field f = (Field) acc;
                    f.set(obj, convert(value, f.getType()));
                }
            } catch (Exception ex) {
                throw new BlockCodecException(name + " write failed: " + ex, ex);
            }
        }

        private static Object getter(Class<?> type, String name) throws BlockCodecException {
            String key = type.getName() + "#get#" + name;
            Object acc = CACHE.get(key);
            if (acc == null) {
                String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                acc = method(type, "get" + cap, 0);
                if (acc == null) {
                    acc = method(type, "is" + cap, 0);
                }
                if (acc == null) {
                    acc = field(type, name);
                }
                if (acc == null) {
                    throw new BlockCodecException(type.getName() + " has no property " + name);
                }
                CACHE.put(key, acc);
            }
            return acc;
        }

        private static Object setter(Class<?> type, String name) {
            String key = type.getName() + "#set#" + name;
            Object acc = CACHE.get(key);
            if (acc == null) {
                String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                acc = method(type, "set" + cap, 1);
                if (acc == null) {
                    acc = field(type, name);
                }
                if (acc == null) {
                    acc = Boolean.FALSE;
                }
                CACHE.put(key, acc);
            }
            return acc == Boolean.FALSE ? null : acc;
        }

        private static Method method(Class<?> type, String name, int params) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(name) && m.getParameterTypes().length == params) {
                        m.setAccessible(true);
                        return m;
                    }
                }
            }
            return null;
        }

        private static Field field(Class<?> type, String name) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ex) {
                    // look in the superclass
                }
            }
            return null;
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
            if (type == boolean.class || type == Boolean.class) {
                return n.longValue() != 0;
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
        }
        if (!type.isPrimitive()) {
            return type.isInstance(value) ? value : null;
        }
        return value;
    }
}
