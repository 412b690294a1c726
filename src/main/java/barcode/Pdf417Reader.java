package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.PDF417ResultMetadata;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 *
 */
public final class Pdf417Reader implements Reader {

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    Result[] result = decode(image, hints, false);
    // Asking for a single code still returns an array, which is empty when nothing was detected;
    // that case becomes NotFoundException.
    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  /**
   * Detects PDF417 codes in an image and decodes each one found.
   *
   * @param image image to decode
   * @param hints decode hints, passed on to the detector
   * @param multiple passed on to the detector
   * @return the decoded results, one per detected code
   * @throws NotFoundException if a barcode cannot be found
   * @throws FormatException if a barcode cannot be decoded
   * @throws ChecksumException if decoding fails its checks
   */
  private static Result[] decode(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: detectorResult.getPoints()) {
      // points[4] to points[7] are passed as the four bounds; the width range comes from all eight
      // points.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
          BarcodeFormat.PDF_417);
      // The error correction level is always set; the extra metadata below is added only when the
      // decoder supplied one.
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      PDF417ResultMetadata metadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }
    // Holds one result per point set from the detector, in detector order; the array is empty if
    // the detector returned none.
    return results.toArray(new Result[results.size()]);
  }

  /**
   * Takes the largest of four point-pair distances. The p[6]/p[2] and p[7]/p[3] pairs are scaled
   * by 17/18, multiplying before dividing, so 36 gives 34, not 36 / 18 * 17.
   */
  private static int getMaxWidth(ResultPoint[] p) {
    return Math.max(
        Math.max(distanceBetween(p[0], p[4]), distanceBetween(p[6], p[2]) * 17 / 18),
        Math.max(distanceBetween(p[1], p[5]), distanceBetween(p[7], p[3]) * 17 / 18));
  }

  private static int distanceBetween(ResultPoint a, ResultPoint b) {
    // A missing point counts as 0, so it never raises the maximum. The cast drops any fraction:
    // 12.7 becomes 12.
    return (int) Math.abs((a == null || b == null) ? 0 : (a.getX() - b.getX()));
  }

  /**
   * Mirrors getMaxWidth with the same pairs and 17/18 scaling, but takes the smallest distance.
   */
  private static int getMinWidth(ResultPoint[] p) {
    return Math.min(
        Math.min(minDistanceBetween(p[0], p[4]), minDistanceBetween(p[6], p[2]) * 17 / 18),
            Math.min(minDistanceBetween(p[1], p[5]), minDistanceBetween(p[7], p[3]) * 17 / 18));
  }

  private static int minDistanceBetween(ResultPoint a, ResultPoint b) {
    // A missing point yields Integer.MAX_VALUE, unlike distanceBetween, which yields 0.
    return (int) Math.abs((a == null || b == null) ? Integer.MAX_VALUE : (a.getX() - b.getX()));
  }

}
