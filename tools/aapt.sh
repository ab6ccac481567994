#!/bin/bash
# Links src/main/res over every AAR's res/ into target/app.ap_ (binary resources for Robolectric).
# target/R.txt gets all final ids (the app's own R.java is hand-kept: compare with it, don't compile it);
# each library gets a small R class (its R.txt symbols, final ids) in target/generated-sources/aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
S=()
while read -r d; do [ -d "$d/res" ] && S+=(-S "$d/res"); done < .aar-repo/aars.txt
rm -rf target/generated-sources/aapt target/gen-res; mkdir -p target/aapt-r target/gen-res/values
# R.java is the one source of the app's ids: pin each of its fields (public.xml), declare its view ids (ids.xml)
perl -ne 'BEGIN { print "<resources>\n" } $t = $1 if /static final class (\w+)/;
  print "  <public type=\"$t\" name=\"$1\" id=\"$2\"/>\n" if /public static int (\w+) = (0x7f\w+);/; END { print "</resources>\n" }' \
  src/main/java/com/dratevex/um3/R.java > target/gen-res/values/public.xml
perl -ne 'BEGIN { print "<resources>\n" } $t = $1 if /static final class (\w+)/;
  print "  <item type=\"id\" name=\"$1\"/>\n" if $t eq "id" && /public static int (\w+) = /; END { print "</resources>\n" }' \
  src/main/java/com/dratevex/um3/R.java > target/gen-res/values/ids.xml
aapt package -f --no-crunch --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S target/gen-res "${S[@]}" \
  -F target/app.ap_ -m -J target/aapt-r --output-text-symbols target
while read -r d; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  p="$(pkg "$d/AndroidManifest.xml")"; o="target/generated-sources/aapt/${p//.//}"
  [ -f "$o/R.java" ] && continue; mkdir -p "$o"
  awk -v P="$p" 'NR==FNR { k=$2" "$3; v=$4; for(i=5;i<=NF;i++) v=v" "$i; id[k]=v; next }
    { k=$2" "$3; if (!(k in id)) sub(/_android_/, "_", k); if (!(k in id)) next; if ($2!=t) { if (t!="") print "  }"; t=$2; print "  public static final class "t" {" }
      v=id[k]; if ($1=="int[]") v="new int[]"v; print "    public static final "$1" "$3" = "v";" }
    BEGIN { print "package "P";\npublic final class R {" } END { if (t!="") print "  }"; print "}" }' \
    target/R.txt <(sort -k2,2 -s "$d/R.txt") > "$o/R.java"
done < .aar-repo/aars.txt
