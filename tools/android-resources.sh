#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and builds the resources with Debian's aapt v1:
# target/resources.ap_ (for Robolectric), the app's R and one R per library package.
set -euo pipefail
target=$1
base=$(dirname "$target")
framework=/usr/share/android-framework-res/framework-res.apk
aar=$target/aar
gen=$target/generated-sources/r
stage=$target/staged-res
rm -rf "$aar" "$gen" "$stage"
mkdir -p "$aar" "$gen" "$stage" "$target/classes" "$target/test-classes"

# Rewrites that aapt v1 needs in staged XML: forward "@id/" references become "@+id/", <id name> becomes
# <item type="id">, and android: attributes in declare-styleable lose their format.
fix_xml() {
  find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's/"@id\//"@+id\//g' \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
}

unpack() { # list-file classes-dir [with-res]
  local list=$1 out=$2 res=${3:-}
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while IFS= read -r file || [ -n "$file" ]; do
    [ -n "$file" ] || continue
    local name dir
    name=$(basename "$file" .aar)
    dir=$aar/$name
    mkdir -p "$dir"
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ -n "$res" ] && [ -d "$dir/res" ]; then fix_xml "$dir/res"; echo "$dir"; fi
  done
}

unpack "$target/aars-test.txt" "$target/test-classes" > /dev/null
libs=$(unpack "$target/aars-main.txt" "$target/classes" res)

# The app's res: navigation is staged as xml (aapt v1 has no navigation type).
cp -r "$base/src/main/res" "$stage/res"
if [ -d "$stage/res/navigation" ]; then
  mkdir -p "$stage/res/xml"
  mv "$stage/res/navigation/"* "$stage/res/xml/"
  rmdir "$stage/res/navigation"
fi
find "$stage/res" -name '*.xml' -print0 | xargs -0 -r sed -i 's/@navigation\//@xml\//g'
fix_xml "$stage/res"

args=(-S "$stage/res")
for d in $libs; do args+=(-S "$d/res"); done
mkdir -p "$target/r-txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -J "$gen" --output-text-symbols "$target/r-txt" -F "$target/resources.ap_"

# R.navigation aliases the staged navigation graphs.
app_r=$gen/com/garberel/eleven/R.java
if [ -d "$base/src/main/res/navigation" ]; then
  nav=$(for f in "$base"/src/main/res/navigation/*.xml; do n=$(basename "$f" .xml); echo "        public static final int $n = xml.$n;"; done)
  awk -v nav="$nav" '{ lines[NR]=$0 } END { for (i=1;i<NR;i++) print lines[i]; print "    public static final class navigation {"; print nav; print "    }"; print lines[NR] }' "$app_r" > "$app_r.tmp"
  mv "$app_r.tmp" "$app_r"
fi

# One R per library package, with the app's values.
for d in $libs; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.garberel.eleven ] || continue
  out=$gen/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key]=v; typ[key]=$1; next }
    { key=$2" "$3; if (key in val) want[$2]=want[$2] "\n        public static " (typ[key]=="int[]" ? "int[] " : "int ") $3 " = " val[key] ";" }
    END {
      print "package " pkg ";"; print "public final class R {"
      for (t in want) { print "    public static final class " t " {" want[t]; print "    }" }
      print "}"
    }' "$target/r-txt/R.txt" "$d/R.txt" > "$out"
done
