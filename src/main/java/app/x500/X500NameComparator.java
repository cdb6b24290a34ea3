/*
 * Compares and hashes distinguished names so that names holding the same RDNs in a different order
 * count as equal, with attribute values compared in the canonical form from X500NameUtils.
 * Equality consumes matches from the second name's RDN array, and the hash combines per-attribute
 * hashes so that reordering RDNs leaves it unchanged.
 */
package app.x500;

import x500name.AttributeTypeAndValue;
import x500name.DistinguishedName;
import x500name.NameStyle;
import x500name.Rdn;

import java.util.Enumeration;
import java.util.Hashtable;

import asn1.Asn1Encodable;

public abstract class X500NameComparator implements NameStyle {

    /**
     * Hashes the canonical string, so values that differ only in case or in runs of spaces hash
     * alike.
     */
    private int hashName(Asn1Encodable value) { return X500NameUtils.toCanonicalString(value).hashCode(); }

    /**
     * Shallow copy: keys and values are shared with the input table.
     */
    public static Hashtable copyHashtable(Hashtable paramsIn) {
        Hashtable paramsOut = new Hashtable();
        Enumeration keys = paramsIn.keys();
        while (keys.hasMoreElements()) {
            Object field = keys.nextElement();
            paramsOut.put(field, paramsIn.get(field));
        }
        return paramsOut;
    }

    /**
     * Clears the first matching slot so each RDN of the second name can satisfy only one RDN of
     * the first; returns false when no slot matches.
     */
    private boolean removeEquivalentRdn(boolean reverse, Rdn rdn,
                                        Rdn[] rdns) {
        if (reverse) {
            for (int j = rdns.length - 1; j >= 0; j--) {
                if (rdns[j] != null && rdnEquals(rdn, rdns[j])) {
                    rdns[j] = null;
                    return true;
                }
            }
        } else {
            for (int j = 0; j != rdns.length; j++) {
                if (rdns[j] != null && rdnEquals(rdn, rdns[j])) {
                    rdns[j] = null;
                    return true;
                }
            }
        }

        return false;
    }

    // Combines the hashes with XOR, so the result does not depend on the RDN order.
    // This allows to compare sequences that only differ in order.
    @Override
    public int calculateHashCode(
            DistinguishedName name) {
        int hashCodeValue = 0;

        Rdn[] orderedRdns = name.getRdns();

        for (int i = 0; i != orderedRdns.length; i++) {
            if (orderedRdns[i].isMultiValued()) {
                AttributeTypeAndValue[] attributeTypeAndValues = orderedRdns[i].getAttributes();

                for (int j = 0; j != attributeTypeAndValues.length; j++) {
                    // Equal pairs cancel: an attribute type and value appearing twice XOR to 0, as
                    // if neither were present.
                    hashCodeValue ^= attributeTypeAndValues[j].getType().hashCode();
                    hashCodeValue ^= this.hashName(attributeTypeAndValues[j].getValue());
                }
            } else {
                hashCodeValue ^= orderedRdns[i].getFirst().getType().hashCode();
                hashCodeValue ^= this.hashName(orderedRdns[i].getFirst().getValue());
            }
        }

        return hashCodeValue;
    }

    @Override
    public boolean namesEqual(DistinguishedName name1, DistinguishedName name2) {
        Rdn[] orderedRdns1 = name1.getRdns();
        Rdn[] orderedRdns2 = name2.getRdns();

        if (orderedRdns1.length != orderedRdns2.length) {
            return false;
        }

        // When the first RDNs have different types, the second name is taken to be in reverse
        // order, so matches are sought from its end first.
        boolean reverse = orderedRdns1[0].getFirst() != null && orderedRdns2[0].getFirst() != null
                && !orderedRdns1[0].getFirst().getType()
                .isEqual(orderedRdns2[0].getFirst().getType());

        for (int i = 0; i != orderedRdns1.length; i++) {
            if (!removeEquivalentRdn(reverse, orderedRdns1[i], orderedRdns2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Protected so subclasses can change how single RDNs are matched; by default attributes must
     * line up position by position.
     */
    protected boolean rdnEquals(Rdn rdn1, Rdn rdn2) {
        return X500NameUtils.rdnsEqual(rdn1, rdn2);
    }
}
