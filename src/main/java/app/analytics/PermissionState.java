/*
 * Pairs each constant with a label; NOT_ALLOW gives "not allow", with a space.
 */
package app.analytics;

public enum PermissionState {
    ALLOW("allow"),
    NOT_ALLOW("not allow"),
    ;

    private final String label;
    PermissionState(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
