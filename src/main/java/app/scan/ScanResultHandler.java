package app.scan;

/**
 * Receives the text of a decoded QR code, from the live scanner or from a gallery image.
 */
public interface ScanResultHandler {
    void onResult(String text);
}
