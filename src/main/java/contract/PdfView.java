package contract;

import base.BaseView;

/**
 * View of the PDF screens (PreviewPdfPresenter): the preview file was downloaded, the share file
 * was downloaded, or the preview download failed.
 */
public interface PdfView extends BaseView {

    void showPdf(String path);

    void onPdfDownloaded(String path);

    void onOpenPdfFailed();
}
