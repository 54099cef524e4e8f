package app.scan;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Receives the text of a decoded QR code, from the live scanner or from a gallery image. As the
 * scanner view's delegate, it takes each decoded text; a camera that fails to open is ignored.
 */
public interface ScanResultHandler extends QRCodeView.Delegate {
    void onResult(String text);

    @Override
    default void onScanQRCodeSuccess(String result) {
        onResult(result);
    }

    @Override
    default void onScanQRCodeOpenCameraError() {
    }
}
