/*
 * A holder whose fields b, c and d mean different things depending on the constructor used. The
 * int constructor builds two 16-float matrices and an m_2 for kind 3, and for any other kind it
 * builds a lock, two lists and sets a to true, the setup that w0_2 case 0 relies on. The cache
 * constructor ties an editor to one cache entry, and c then holds its written flags. The static b
 * fills a rotation matrix.
 */
package androidx.compose.runtime;

import android.opengl.Matrix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class x0_2 {
    public final Object b;
    public Object c;
    public Object d;
    public boolean a;

    public void a() throws IOException {
        l7.d_2.a((l7.d_2) this.d, this, false);
    }

    public File c() {
        synchronized ((l7.d_2) this.d) {
            l7.c_2 entry = (l7.c_2) this.b;
            // Only the editor currently registered on the entry may fetch its file; a replaced
            // editor gets IllegalStateException.
            if (entry.f != this) {
                throw new IllegalStateException();
            } else {
                // The flag array exists only if entry.e was false at construction, and slot 0 is
                // marked written only while entry.e is false.
                if (!entry.e) {
                    boolean[] written = (boolean[]) this.c;
                    written[0] = true;
                }

                File file = entry.d[0];
                ((l7.d_2) this.d).a.mkdirs();
                return file;
            }
        }
    }

    public x0_2(int kind) {
        switch (kind) {
            case 3:
                this.b = new float[16];
                this.c = new float[16];
                this.d = new com.google.android.material.textfield.m_2(6);
                return;
            default:
                this.b = new Object();
                this.c = new ArrayList();
                this.d = new ArrayList();
                this.a = true;
                return;
        }
    }

    /**
     * Builds a rotation about the Y axis from source[8] and source[10]: with 3 and 4 the length is
     * 5, so cos is 0.8 and sin is 0.6, matrix[2] becomes 0.6 and matrix[8] becomes -0.6. If both
     * are 0 the entries become NaN.
     */
    public static void b(float[] matrix, float[] source) {
        Matrix.setIdentityM(matrix, 0);
        float zz = source[10];
        float zx = source[8];
        float length = (float) Math.sqrt(zx * zx + zz * zz);
        float cos = source[10] / length;
        matrix[0] = cos;
        float x = source[8];
        float sin = x / length;
        matrix[2] = sin;
        matrix[8] = (-x) / length;
        matrix[10] = cos;
    }

    public x0_2(j8.h source, c8.o_2 configuration) {
        this.d = new c8.q_2(0, this);
        this.c = source;
        this.b = configuration;
    }

    public x0_2(l7.d_2 cache, l7.c_2 entry) {
        this.d = cache;
        this.b = entry;
        // One flag per value slot of the cache, cache.g in all.
        this.c = entry.e ? null : new boolean[cache.g];
    }
}
