/*
 * Decodes a Data Matrix symbol from a binary image into a Result holding text, raw bytes, corner
 * points and optional metadata. When the hints map contains PURE_BARCODE, the bit grid is read
 * straight from the image, one module at a time, starting at the top-left set pixel. Otherwise a
 * k3_2 built on the same black matrix supplies four points that are reordered, get their fourth
 * point replaced and are adjusted with k3_2.Q and k3_2.b0 before a perspective sampling through
 * w7_2.b. Both paths end in the shared decoder field, whose fields c, d, e and f become the
 * result's text, bytes, byte segments and error-correction level.
 */
package barcode;

import app.actions.k3_2;

import app.level.c_2;

import java.util.List;
import java.util.Map;

import app.support2.w7_2;

import n7.y_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import qd.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import qd.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

public final class DataMatrixReader implements Reader {
    /**
     * Empty point array used as the result points on the pure-barcode path, where no corners are
     * located; one shared instance serves every call.
     */
    public static final ResultPoint[] b = new ResultPoint[0];
    /**
     * Created once per reader and reused for every decode call; each branch hands its sampled
     * BitMatrix to its c method.
     */
    public final c_2 decoder = new c_2(0);

    /**
     * Throws NotFoundException when the pure path finds no set pixel, no module width or an empty
     * grid, or when neither fourth-point candidate is accepted by detector.O; the checksum and
     * format exceptions come from the decoder call.
     */
    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws com.google.zxing.ChecksumException, com.google.zxing.FormatException, NotFoundException {
        cc.a_2 detected;
        ResultPoint[] points;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Pure barcode: read the module centres straight from the image
            BitMatrix matrix = image.getBlackMatrix();
            int[] tl = matrix.getTopLeftOnBit();
            int[] br = matrix.getBottomRightOnBit();
            // Null corners mean the image has no set pixel, so there is nothing to sample.
            if (tl == null || br == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = matrix.getWidth();
            int x = tl[0];
            int y = tl[1];
            // Walks right along the top row of set pixels from the top-left corner; the run length
            // becomes the module size, e.g. a run starting at x=10 that stops at the first unset
            // pixel x=14 gives moduleSize 4.
            while (x < width && matrix.get(x, y)) {
                x++;
            }
            // Reaching the image edge means the run never ended, so no module width can be
            // measured.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int moduleSize = x - tl[0];
            // Guards the divisions by moduleSize that follow.
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = tl[1];
            int bottom = br[1];
            // The grid size is the inclusive pixel extent divided by the module size, truncated;
            // e.g. columns from x=10 to x=49 with moduleSize 4 give 40 / 4 = 10.
            int cols = (br[0] - tl[0] + 1) / moduleSize;
            int rows = (bottom - top + 1) / moduleSize;
            if (cols <= 0 || rows <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Sampling starts half a module in so each read lands on a module centre; with
            // moduleSize 4 the first sample is at (tl[0]+2, top+2) and the later ones follow every
            // 4 pixels.
            int half = moduleSize / 2;
            int startY = top + half;
            int startX = tl[0] + half;
            // BitMatrix takes width then height, so cols indexes x and rows indexes y; each set
            // pixel found at a centre sets the matching bit.
            BitMatrix bits = new BitMatrix(cols, rows);
            for (int r = 0; r < rows; r++) {
                int iy = (r * moduleSize) + startY;
                for (int c = 0; c < cols; c++) {
                    if (matrix.get((c * moduleSize) + startX, iy)) {
                        bits.set(c, r);
                    }
                }
            }
            detected = this.decoder.c(bits);
            points = b;
        } else {
            // Locate the corners, order them, correct the fourth one and sample the grid
            BitMatrix matrix2 = image.getBlackMatrix();
            k3_2 detector = new k3_2(matrix2);
            ResultPoint[] rawPoints = ((y_2) detector.R).b();
            // Indexes 3 and 2 are swapped, so p0, p1, p2, p3 are taken as consecutive corners, and
            // each d value below pairs a point with the next one in that order, wrapping from p3
            // back to p0.
            ResultPoint p0 = rawPoints[0];
            ResultPoint p1 = rawPoints[1];
            ResultPoint p2 = rawPoints[3];
            ResultPoint p3 = rawPoints[2];
            int d01 = detector.c0(p0, p1);
            int d12 = detector.c0(p1, p2);
            int d23 = detector.c0(p2, p3);
            int d30 = detector.c0(p3, p0);
            // The rotations below leave the two ends of the smallest of d01, d12, d23 and d30 at
            // indexes 1 and 2, e.g. when d23 is smallest the order becomes p1, p2, p3, p0; every
            // test is strict, so on ties the earlier edge is kept.
            ResultPoint[] sortedPoints = {p3, p0, p1, p2};
            int minEdge = d01;
            if (d01 > d12) {
                sortedPoints[0] = p0;
                sortedPoints[1] = p1;
                sortedPoints[2] = p2;
                sortedPoints[3] = p3;
                minEdge = d12;
            }
            if (minEdge > d23) {
                sortedPoints[0] = p1;
                sortedPoints[1] = p2;
                sortedPoints[2] = p3;
                sortedPoints[3] = p0;
            } else {
                // d23 is reused to hold the running minimum, so the last test compares d30 against
                // the smallest of the first three edges.
                d23 = minEdge;
            }
            if (d23 > d30) {
                sortedPoints[0] = p2;
                sortedPoints[1] = p3;
                sortedPoints[2] = p0;
                sortedPoints[3] = p1;
            }
            ResultPoint pA = sortedPoints[0];
            ResultPoint pB = sortedPoints[1];
            ResultPoint pC = sortedPoints[2];
            ResultPoint pD = sortedPoints[3];
            // Four times one more than the c0 value for pA and pD; this is the third argument of
            // both k3_2.b0 calls that move pB along pC and pC along pB.
            int maxLen = (detector.c0(pA, pD) + 1) << 2;
            ResultPoint shiftedB = k3_2.b0(pB, pC, maxLen);
            // The order is kept when the moved pB has a smaller c0 value to pA than the moved pC
            // has to pD; otherwise the array rotates one step so pB leads.
            if (detector.c0(shiftedB, pA) < detector.c0(k3_2.b0(pC, pB, maxLen), pD)) {
                sortedPoints[0] = pA;
                sortedPoints[1] = pB;
                sortedPoints[2] = pC;
                sortedPoints[3] = pD;
            } else {
                sortedPoints[0] = pB;
                sortedPoints[1] = pC;
                sortedPoints[2] = pD;
                sortedPoints[3] = pA;
            }
            ResultPoint pA2 = sortedPoints[0];
            ResultPoint pB2 = sortedPoints[1];
            ResultPoint pC2 = sortedPoints[2];
            ResultPoint pD2 = sortedPoints[3];
            int dAD = detector.c0(pA2, pD2);
            ResultPoint shiftedA = k3_2.b0(pA2, pB2, (detector.c0(pB2, pD2) + 1) << 2);
            ResultPoint shiftedC = k3_2.b0(pC2, pB2, (dAD + 1) << 2);
            int dShiftedA = detector.c0(shiftedA, pD2);
            int dShiftedC = detector.c0(shiftedC, pD2);
            // Two candidates for the fourth point start at pD2: one steps by (pC2 - pB2) divided
            // by dShiftedA + 1, the other by (pA2 - pB2) divided by dShiftedC + 1. The +1 keeps
            // the divisor non-zero, e.g. pD2.x 100, pC2.x - pB2.x of 40 and dShiftedA 9 give fx =
            // 104.
            float fx = pD2.x + ((pC2.x - pB2.x) / (dShiftedA + 1));
            float fy = pD2.y + ((pC2.y - pB2.y) / (dShiftedA + 1));
            float gx = pD2.x + ((pA2.x - pB2.x) / (dShiftedC + 1));
            float gy = pD2.y + ((pA2.y - pB2.y) / (dShiftedC + 1));
            ResultPoint candidate1 = new ResultPoint(fx, fy);
            ResultPoint candidate2 = new ResultPoint(gx, gy);
            // A candidate is used only if detector.O accepts it. If both are accepted, the one
            // with the larger sum of c0 values to shiftedA and shiftedC is kept, with candidate2
            // winning ties. If neither is accepted, candidate1 becomes null.
            if (!detector.O(candidate1)) {
                candidate1 = detector.O(candidate2) ? candidate2 : null;
            } else if (detector.O(candidate2)) {
                if (detector.c0(shiftedA, candidate1) + detector.c0(shiftedC, candidate1) <= detector.c0(shiftedA, candidate2) + detector.c0(shiftedC, candidate2)) {
                    candidate1 = candidate2;
                }
            }
            sortedPoints[3] = candidate1;
            // Without an acceptable fourth point no grid can be sampled, so decoding stops here.
            if (candidate1 == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint pa = sortedPoints[0];
            ResultPoint pb = sortedPoints[1];
            ResultPoint pc = sortedPoints[2];
            int da = detector.c0(pa, candidate1) + 1;
            ResultPoint ta = k3_2.b0(pa, pb, (detector.c0(pc, candidate1) + 1) << 2);
            ResultPoint tb = k3_2.b0(pc, pb, da << 2);
            int ta_d = detector.c0(ta, candidate1);
            int da2 = ta_d + 1;
            int tb_d = detector.c0(tb, candidate1);
            int db2 = tb_d + 1;
            // Odd counts are bumped to the next even number: da2 is ta_d + 1, so ta_d 10 gives 11
            // and then 12, while ta_d 11 gives 12 unchanged.
            int dimA = (da2 & 1) == 1 ? ta_d + 2 : da2;
            int dimB = (db2 & 1) == 1 ? tb_d + 2 : db2;
            // Move the corners towards the module centres
            ResultPoint[] centered = new ResultPoint[4];
            // The centroid of the four corners is the reference point that k3_2.Q receives for
            // each corner.
            float centerX = (pa.x + pb.x + pc.x + candidate1.x) / 4.0f;
            float centerY = (pa.y + pb.y + pc.y + candidate1.y) / 4.0f;
            ResultPoint ma = k3_2.Q(pa, centerX, centerY);
            ResultPoint mb = k3_2.Q(pb, centerX, centerY);
            ResultPoint mc = k3_2.Q(pc, centerX, centerY);
            ResultPoint md = k3_2.Q(candidate1, centerX, centerY);
            // shiftB and shiftA are four times the even dimensions; each corner is paired with b0
            // first with one neighbour using shiftB and then with its other neighbour using
            // shiftA.
            int shiftB = dimB << 2;
            ResultPoint shiftedMa = k3_2.b0(ma, mb, shiftB);
            int shiftA = dimA << 2;
            centered[0] = k3_2.b0(shiftedMa, md, shiftA);
            centered[1] = k3_2.b0(k3_2.b0(mb, ma, shiftB), mc, shiftA);
            centered[2] = k3_2.b0(k3_2.b0(mc, md, shiftB), mb, shiftA);
            centered[3] = k3_2.b0(k3_2.b0(md, mc, shiftB), ma, shiftA);
            ResultPoint sa = centered[0];
            ResultPoint sb = centered[1];
            ResultPoint sc = centered[2];
            ResultPoint sd = centered[3];
            int edgeTop = detector.c0(sa, sd);
            int dimTop = edgeTop + 1;
            int edgeRight = detector.c0(sc, sd);
            int dimRight = edgeRight + 1;
            // The same even rounding as above, now applied to the adjusted corners.
            if ((dimTop & 1) == 1) {
                dimTop = edgeTop + 2;
            }
            if ((dimRight & 1) == 1) {
                dimRight = edgeRight + 2;
            }
            // If neither dimension reaches 7/4 of the other, the symbol is treated as square and
            // both take the larger value. For example, 12 and 14 give 48 < 98 and 56 < 84, so both
            // become 14. With 10 and 20 they stay as they are, since 80 is not below 70.
            if (dimTop * 4 < dimRight * 7 && dimRight * 4 < dimTop * 7) {
                int maxDim = Math.max(dimTop, dimRight);
                dimTop = maxDim;
                dimRight = maxDim;
            }
            // Maps the module-centre grid, (0.5, 0.5) to (dim - 0.5, dim - 0.5), onto the corners
            // in the order sa, sd, sc, sb, so dimTop counts modules along sa to sd and dimRight
            // along sd to sc.
            float sw = dimTop - 0.5f;
            float sh = dimRight - 0.5f;
            BitMatrix bits2 = w7_2.b(matrix2, dimTop, dimRight, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, sw, 0.5f, sw, sh, 0.5f, sh, sa.x, sa.y, sd.x, sd.y, sc.x, sc.y, sb.x, sb.y));
            // The reported points are the adjusted corners in sa, sb, sc, sd order.
            points = new ResultPoint[]{sa, sb, sc, sd};
            detected = this.decoder.c(bits2);
        }
        // Byte segments and error-correction level are attached only when the decoder supplied
        // them.
        Result result = new Result((String) detected.c, (byte[]) detected.d, points, BarcodeFormat.DATA_MATRIX);
        List segments = (List) detected.e;
        if (segments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String ecLevel = (String) detected.f;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * The reader holds no per-decode state; the decoder field stays as it is between calls.
     */
    @Override
    public final void reset() {
    }
}
