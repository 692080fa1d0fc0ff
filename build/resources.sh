#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aars' classes onto the class paths and links
# the app's and the aars' resources with Debian's aapt2 into the resource apk that Robolectric loads.
# Every id keeps the value the checked-in R classes give it (--stable-ids made from them here).
set -euo pipefail
T=$(realpath "$1")
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
W=$T/aapt
GEN=$T/generated-sources/aapt
rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/flat" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

links=()
packages=()
assets=()
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$W/aar/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  classes=$T/classes
  [[ $aar == */test/* ]] && classes=$T/test-classes
  # pdfbox-android reads its fonts and glyph lists from the assets
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $aar != */test/* ]]; then
    # API 29's framework lacks what the -v30-and-above folders name
    find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    "$AAPT2" compile --dir "$dir/res" -o "$W/flat/$name.zip"
    links+=(-R "$W/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
"$AAPT2" compile --dir src/main/res -o "$W/flat/app.zip"

python3 - "$W/stable.txt" "$W/aar" <<'PY'
import glob, re, sys
out, aars = sys.argv[1], sys.argv[2]
# R field names have "_" where resource names have ".": take the real names from the values files
dotted = {}
for f in glob.glob("src/main/res/values*/*.xml") + glob.glob(aars + "/*/res/values*/*.xml"):
    for n in re.findall(r'<(?:style|declare-styleable|attr)\s+name="([^"]+\.[^"]*)"', open(f, encoding="utf-8").read()):
        dotted[n.replace(".", "_")] = n
lines, types = [], {}
for path, base in (("src/main/java/com/app/mehrazi/R.java", 16), ("src/main/java/androidx/cardview/R.java", 10)):
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if not m or kind == "styleable":
            continue
        value = int(m.group(2), 0)
        tid = value >> 16 & 0xff
        if types.setdefault(kind, tid) != tid:
            continue  # a type id that the app's R gives another value
        lines.append("com.app.mehrazi:%s/%s = 0x%08x" % (kind, dotted.get(m.group(1), m.group(1)), value))
open(out, "w").write("\n".join(dict.fromkeys(lines)) + "\n")
PY

extra=$(IFS=:; echo "${packages[*]}")
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R "$W/flat/app.zip" "${assets[@]}" --java "$GEN" --extra-packages "$extra" \
  --stable-ids "$W/stable.txt" -o "$T/resources.ap_" --output-text-symbols "$T/R.txt"
# the checked-in copies of these two are the compiled ones
rm "$GEN/com/app/mehrazi/R.java" "$GEN/androidx/cardview/R.java"

# every checked-in id of an existing resource must be the one linked
python3 - "$T/R.txt" "$W/stable.txt" <<'PY'
import sys
linked = {}
for line in open(sys.argv[1]):
    p = line.split()
    if p[0] == "int" and p[1] != "styleable":
        linked[p[1] + "/" + p[2]] = int(p[3], 16)
moved = []
for line in open(sys.argv[2]):
    name, value = line.split(" = ")
    key = name.split(":", 1)[1].replace(".", "_")
    if key in linked and linked[key] != int(value, 16):
        moved.append("%s %s -> 0x%08x" % (key, value.strip(), linked[key]))
if moved:
    sys.exit("ids moved:\n" + "\n".join(moved))
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.app.mehrazi
PROPS
