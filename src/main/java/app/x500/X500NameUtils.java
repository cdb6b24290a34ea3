/*
 * Turns X.500 name attribute values into escaped strings and into a canonical lower-cased form
 * used for comparing them, and formats RDNs as type=value text. Values that are not ordinary
 * strings become '#' followed by the hex of their DER encoding; canonicalization decodes that hex
 * again when it holds a string type. Equality of RDNs and attributes is defined on those canonical
 * strings.
 */
package app.x500;

import encoders.Hex;

import util.Strings;

import java.io.IOException;
import java.util.Hashtable;

import asn1.Asn1Encodable;
import asn1.Asn1Primitive;
import asn1.Asn1String;
import asn1.UniversalString;

import x500name.AttributeTypeAndValue;
import x500name.Rdn;

public abstract class X500NameUtils {

    /**
     * Multi-valued RDNs are written as type=value pairs joined by '+', e.g. "cn=a+ou=b"; an RDN
     * with no first attribute adds nothing.
     */
    public static void appendRdn(
            StringBuffer buf, Rdn rdn, Hashtable oidSymbols) {
        if (rdn.isMultiValued()) {
            AttributeTypeAndValue[] avas = rdn.getAttributes();

            boolean firstAva = true;

            for (int j = 0; j != avas.length; j++) {
                if (firstAva) {
                    firstAva = false;
                } else {
                    buf.append('+');
                }
                appendAttribute(buf, avas[j], oidSymbols);
            }
        } else if (rdn.getFirst() != null) {
            appendAttribute(buf, rdn.getFirst(), oidSymbols);
        }
    }

    public static void appendAttribute(
            StringBuffer buf, AttributeTypeAndValue attrTyVal, Hashtable oidSymbols) {
        // oidSymbols maps attribute types to short names; types not in the table fall back to the
        // type's id.
        String sym = (String)oidSymbols.get(attrTyVal.getType());

        if (sym != null) {
            buf.append(sym);
        } else {
            buf.append(attrTyVal.getType().getId());
        }

        buf.append('=');

        buf.append(escapeValue(attrTyVal.getValue()));
    }

    /**
     * Types must match exactly, while values only need equal canonical strings, so "Bob" and "bob"
     * are equal.
     */
    private static boolean attributeEquals(AttributeTypeAndValue attr1,
                                           AttributeTypeAndValue attr2) {
        if (attr1 == attr2) {
            return true;
        }

        if ((attr1 == null) || (attr2 == null)) {
            return false;
        }

        if (attr1.getType().isEqual(attr2.getType()) == false) {
            return false;
        }

        if (!toCanonicalString(attr1.getValue()).equals(toCanonicalString(attr2.getValue())))
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the canonical form of an attribute value, used for comparing values.
     *
     * @param value value
     * @return canonical String
     */
    public static String toCanonicalString(
            Asn1Encodable value) {
        return canonicalizeString(escapeValue(value));
    }

    /**
     * Hex-encoded values are decoded first; values that are not string types keep their hex text,
     * which is then lower-cased like any other value.
     */
    public static String canonicalizeString(String s) {
        int beg = 0;

        // handle encoded values
        if (s.length() > 0 && s.charAt(0) == '#') {
            Asn1Primitive obj = parseEncodedValue(s);
            if (obj instanceof Asn1String) {
                s = ((Asn1String)obj).getString();
            }
        }

        String canonical = Strings.toLowerCase(s);

        int length = canonical.length();
        if (length < 2) {
            return canonical;
        }

        // check leading escaped spaces - don't strip the character if it's the last one in the string
        while (beg < (length - 1)) {
            if (canonical.charAt(beg) != '\\' || canonical.charAt(beg + 1) != ' ') {
                break;
            }
            beg += 2;
        }

        // check trailing escaped spaces - don't strip the character if it's the last one in the string
        int end = (length - 1);   // index of last character
        while (end > beg + 1) {
            if (canonical.charAt(end - 1) != '\\' || canonical.charAt(end) != ' ') {
                break;
            }
            end -= 2;
        }

        // drop the leading and trailing escaped spaces
        if (beg > 0 || end < (length - 1)) {
            canonical = canonical.substring(beg, end + 1);
        }

        return collapseSpaces(canonical);
    }

    private static Asn1Primitive parseEncodedValue(
            String hexValue) {
        try {
            // Offset 1 skips the leading '#'; a payload that cannot be decoded surfaces as
            // IllegalStateException.
            return Asn1Primitive.fromByteArray(Hex.decode(hexValue, 1, hexValue.length() - 1));
        } catch (IOException e) {
            throw new IllegalStateException("unknown encoding in name: " + e);
        }
    }

    /**
     * Attributes are compared pairwise by position, so a multi-valued RDN with the same attributes
     * in another order is not equal.
     */
    public static boolean rdnsEqual(Rdn rdn1, Rdn rdn2) {
        if (rdn1.size() != rdn2.size()) {
            return false;
        }

        AttributeTypeAndValue[] atvs1 = rdn1.getAttributes();
        AttributeTypeAndValue[] atvs2 = rdn2.getAttributes();

        if (atvs1.length != atvs2.length) {
            return false;
        }

        for (int i = 0; i != atvs1.length; i++) {
            AttributeTypeAndValue a1 = atvs1[i];
            AttributeTypeAndValue a2 = atvs2[i];

            if (!attributeEquals(a1, a2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each run of spaces shrinks to one, e.g. "a   b" becomes "a b"; other whitespace is left as
     * is.
     */
    public static String collapseSpaces(String value) {
        if (value.indexOf("  ") < 0)   // test for sequence of spaces to compress
        {
            return value;
        }

        StringBuffer buf = new StringBuffer();

        char p1 = value.charAt(0);

        buf.append(p1);     // add initial character, won't get tested below

        for (int i = 1; i < value.length(); i++) {
            char p2 = value.charAt(i);

            if (!(p1 == ' ' && p2 == ' ')) // filter double spaces
            {
                buf.append(p2);
            }

            p1 = p2;
        }

        return buf.toString();
    }

    public static String escapeValue(Asn1Encodable value) {
        StringBuffer buffer = new StringBuffer();

        // UniversalString values take the hex branch, like any value that is not a string.
        if ((value instanceof Asn1String) && !(value instanceof UniversalString)) {
            String string = ((Asn1String)value).getString();

            // The backslash keeps a literal leading '#' from being read back as a hex encoding.
            if (string.length() > 0 && string.charAt(0) == '#') // escape '#'
            {
                buffer.append('\\');
            }

            buffer.append(string);
        } else {
            try {
                buffer.append('#');
                buffer.append(Hex.toHexString(value.toPrimitive().getEncoded("DER")));
            } catch (IOException e) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }

        int end = buffer.length();
        int index = 0;

        // Skips the backslash and '#' added above so that backslash is not escaped a second time.
        if (buffer.length() >= 2 && buffer.charAt(0) == '\\' && buffer.charAt(1) == '#') {
            index += 2;
        }

        while (index != end) {
            if ((buffer.charAt(index) == ',')
                    || (buffer.charAt(index) == '"')
                    || (buffer.charAt(index) == '\\')
                    || (buffer.charAt(index) == '+')
                    || (buffer.charAt(index) == '=')
                    || (buffer.charAt(index) == '<')
                    || (buffer.charAt(index) == '>')
                    || (buffer.charAt(index) == ';')) {
                // After inserting, index and end both move by one, so the loop steps past the
                // escaped character and still reaches the buffer's end; "a,b" becomes "a\,b".
                buffer.insert(index, "\\");
                index++;
                end++;
            }

            index++;
        }

        int start = 0;

        if (buffer.length() > 0) {
            // Each leading space gets its own backslash; start moves by 2 to pass the new pair.
            while (buffer.length() > start && buffer.charAt(start) == ' ') {
                buffer.insert(start, "\\");
                start += 2;
            }
        }

        index = buffer.length() - 1;

        // Trailing spaces are escaped from the end backwards; after an insert the space sits one
        // place to the right, so index-- lands on the character before it, e.g. "ab " becomes "ab\
        // ".
        while (index >= 0 && buffer.charAt(index) == ' ') {
            buffer.insert(index, '\\');

            index--;
        }

        return buffer.toString();
    }
}
