// Jetifier for the prebuilt jars still compiled against the Android support library
// (SmartRefreshLayout 2.1.0): rewrites each android/support/... class name to its AndroidX name.
// Run: java -cp asm.jar:asm-commons.jar:asm-tree.jar tools/Jetify.java in.jar out.jar
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
  /**
   * Order matters: an entry ending in '/' matches any class directly in that package, not its
   * subpackages, while the others match one class exactly. So the ViewPager entry must come before
   * "android/support/v4/view/", or ViewPager would go to androidx/core/view/.
   */
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/app/", "androidx/fragment/app/"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  static String jetify(String name) {
    if (!name.startsWith("android/support/")) return name;
    // Only the outer class is looked up, and any $Inner suffix is kept:
    // android/support/v7/widget/RecyclerView$Adapter becomes
    // androidx/recyclerview/widget/RecyclerView$Adapter.
    int d = name.indexOf('$');
    String outer = d < 0 ? name : name.substring(0, d), rest = d < 0 ? "" : name.substring(d);
    // The first matching entry wins. Example: android/support/v4/app/Fragment matches
    // "android/support/v4/app/" with no further '/', giving androidx/fragment/app/Fragment.
    for (String[] m : MAP)
      if (m[0].endsWith("/") ? outer.startsWith(m[0]) && outer.indexOf('/', m[0].length()) < 0 : outer.equals(m[0]))
        return m[1] + outer.substring(m[0].length()) + rest;
    // A support-library name with no entry stops the whole run rather than being left unmapped.
    throw new IllegalArgumentException("no AndroidX name for " + name);
  }

  public static void main(String[] a) throws IOException {
    // ClassRemapper passes each internal class name it meets through map, and names outside
    // android/support/ come back unchanged.
    Remapper r = new Remapper() { @Override public String map(String n) { return jetify(n); } };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassWriter w = new ClassWriter(0);
          new ClassReader(b).accept(new ClassRemapper(w, r), 0);
          b = w.toByteArray();
        }
        // A fresh ZipEntry is used because a rewritten class can change length, so the old entry's
        // recorded size would no longer match.
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
      }
    }
  }
}
