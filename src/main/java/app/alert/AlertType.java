/*
 * Pairs each alert kind with the packed ARGB colour int that Alerter sets as the banner
 * background.
 */
package app.alert;

/** The kinds of alert that Alerter shows, each with its background colour. */
public enum AlertType {
    WARNING(0xFFF9A825),
    ERROR(0xFFC62828),
    SUCCESS(0xFF2E7D32);

    final int color;

    AlertType(int color) {
        this.color = color;
    }
}
