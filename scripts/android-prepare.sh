#!/bin/bash
# generate-sources step of the Maven build (pom.xml): unpacks the AARs onto the class path (old support-library
# names rewritten to AndroidX by scripts/jetify.py), links the app's
# resources with the AARs' through aapt2 (ids pinned by src/main/stable-ids.txt), writes R for every package
# that uses one, and lays out target/build-src and target/build-test-src: src/main/java and src/test/java less
# the files listed in build-excludes.txt.
set -eu
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
ALL=$(ls "${MAVEN_REPO:-$HOME/.m2/repository}"/org/robolectric/android-all/15-robolectric-14663667-2/*.jar 2>/dev/null | head -1)
mkdir -p $T/aars $T/classes $T/test-classes $T/android $T/generated-sources/r

# 1. AARs: unzip, classes into the output folders (jetified), res fixed up and compiled once.
unpacked=0
for scope in compile runtime provided test; do
  [ -d $T/aar-files/$scope ] || continue
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar-files/$scope/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aars/$scope/$name
    if [ ! -f $dir/.done ] || [ "$aar" -nt $dir/.done ]; then
      rm -rf $dir; mkdir -p $dir; unzip -q -o "$aar" -d $dir
      [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d $out
      for j in $dir/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
      if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
        python3 scripts/aar-res-fixup.py $dir/res
        aapt2 compile --dir $dir/res -o $dir/res.flat.zip
      fi
      touch $dir/.done; unpacked=1
    fi
  done
done
[ $unpacked = 0 ] || python3 scripts/jetify.py $T/classes

# 2. Framework names newer than framework-res.apk (API 29), for linking only.
[ -f $T/android-ext/framework-ext.apk ] || python3 scripts/framework-ext.py "$ALL" $T/android-ext >/dev/null

# 3. The source trees to compile: src/main/java and src/test/java less build-excludes.txt.
python3 - <<'PY'
import os
ex = {l.strip() for l in open('build-excludes.txt') if l.strip()} if os.path.exists('build-excludes.txt') else set()
for root, dst in (('src/main/java', 'target/build-src'), ('src/test/java', 'target/build-test-src')):
    os.makedirs(dst, exist_ok=True)
    want = set()
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            if p.endswith(('.kt', '.java')) and p not in ex:
                want.add(os.path.relpath(p, root))
    have = set()
    for d, _, fs in os.walk(dst):
        for f in fs:
            have.add(os.path.relpath(os.path.join(d, f), dst))
    for r in have - want:
        os.remove(os.path.join(dst, r))
    for r in want - have:
        t = os.path.join(dst, r); os.makedirs(os.path.dirname(t), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, r)), t)
PY

# 4. Resources: link when res, manifest, AARs, ids or the package list changed.
python3 - > $T/android/packages.new <<'PY'
import os, re
pk = set()
for d, _, fs in os.walk('target/build-src'):
    for f in fs:
        s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        pk.update(re.findall(r'^import\s+([\w.]+)\.R(?:\$\w+)?\s*;?\s*$', s, re.M))
        pk.update(re.findall(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.\w+\.\w', s))
        m = re.search(r'^package\s+([\w.]+)', s, re.M)
        if m and re.search(r'(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|anim|xml|array|menu|mipmap|raw|integer|bool)\b', s):
            pk.add(m.group(1))
own = {os.path.dirname(os.path.join(d, f))[len('src/main/java/'):].replace('/', '.')
       for d, _, fs in os.walk('src/main/java') for f in fs if f in ('R.java', 'R.kt')}
print(':'.join(sorted(p for p in pk - own - {'android', 'com.zennorio.plugin.mi'} if not p.startswith('android.'))))
PY
stamp=$T/android/.linked
if [ ! -f $stamp ] || ! cmp -s $T/android/packages.new $T/android/packages.txt \
   || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml src/main/stable-ids.txt $T/aars -newer $stamp -print -quit 2>/dev/null)" ]; then
  aapt2 compile --dir src/main/res -o $T/android/app.flat.zip
  aarpk=$(for m in $T/aars/{compile,runtime}/*/AndroidManifest.xml; do
            d=$(dirname $m); [ -s $d/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | paste -sd: -)
  flats=$( (ls $T/aars/{compile,runtime}/*/res.flat.zip 2>/dev/null || true) | sed "s/^/-R /")
  ids=(); [ -f src/main/stable-ids.txt ] && ids=(--stable-ids src/main/stable-ids.txt)
  [ -d src/main/assets ] && ids+=(-A src/main/assets)
  rm -rf $T/generated-sources/r $T/android/resources.ap_; mkdir -p $T/generated-sources/r
  aapt2 link -o $T/android/resources.ap_ -I $FW -I $T/android-ext/framework-ext.apk \
    --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay \
    --extra-packages "$(echo "$aarpk:$(cat $T/android/packages.new)" | tr : "\n" | grep . | paste -sd: -)" "${ids[@]}" --no-version-vectors \
    $flats -R $T/android/app.flat.zip --emit-ids $T/android/ids.txt --output-text-symbols $T/android/R.txt 2>&1 \
    | grep -v -e 'entry count' -e 'entryCount' -e 'warn:' >&2 || true
  [ -f $T/android/resources.ap_ ] && [ $T/android/resources.ap_ -nt $T/android/app.flat.zip ] || { echo "aapt2 link failed" >&2; exit 1; }
  find $T/generated-sources/r -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{^\s*\n}{}mg'
  mv $T/android/packages.new $T/android/packages.txt
  touch $stamp
fi
