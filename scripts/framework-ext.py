#!/usr/bin/env python3
"""Builds target/android-ext/framework-ext.apk: a second link-only package named `android` (id 0x01) that
declares the android.R entries of the android-all jar that Debian's framework-res.apk (API 29) lacks, pinned to
their real ids, so AAR resources written for newer SDKs link. Robolectric uses the real SDK resources at run time."""
import os, re, subprocess, sys

jar, out = sys.argv[1], sys.argv[2]
fw = '/usr/share/android-framework-res/framework-res.apk'
have = set()
for line in subprocess.run(['aapt2', 'dump', 'resources', fw], capture_output=True, text=True).stdout.splitlines():
    m = re.match(r'\s*resource 0x[0-9a-f]+ (\w+)/(\S+)', line)
    if m:
        have.add((m.group(1), m.group(2)))
types = ['attr', 'color', 'dimen', 'string', 'integer', 'bool', 'id', 'style', 'drawable']
cls = ['android.R$' + t for t in types]
txt = subprocess.run(['javap', '-classpath', jar, '-constants'] + cls, capture_output=True, text=True).stdout
entries, cur = [], None
for line in txt.splitlines():
    m = re.match(r'public final class android\.R\$(\w+)', line)
    if m:
        cur = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
    if m and cur:
        name, val = m.group(1), int(m.group(2)) & 0xffffffff
        rname = name.replace('_', '.') if cur == 'style' else name
        if (cur, rname) not in have and (val >> 24) == 1:
            entries.append((cur, rname, val))
res = os.path.join(out, 'res', 'values'); os.makedirs(res, exist_ok=True)
skip = set()
placeholder = {'attr': '<attr name="%s" format="reference|color|dimension|boolean|integer|float|string|fraction"/>',
               'color': '<color name="%s">#000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
               'string': '<string name="%s">x</string>', 'integer': '<integer name="%s">0</integer>',
               'bool': '<bool name="%s">false</bool>', 'id': '<item type="id" name="%s"/>',
               'style': '<style name="%s"/>', 'drawable': '<drawable name="%s">#00000000</drawable>'}
def write_values():
  with open(os.path.join(res, 'values.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n, v in entries:
        if n in skip:
            continue
        f.write('  ' + placeholder[t] % n + '\n')
        f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    f.write('</resources>\n')
with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
for attempt in range(5):
  write_values()
  r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'), '-S', os.path.join(out, 'res'),
                    '-I', fw, '-F', os.path.join(out, 'framework-ext.apk')], capture_output=True, text=True)
  err = '\n'.join(l for l in r.stderr.splitlines() if 'entry count' not in l and 'entryCount' not in l)
  dup = re.findall(r'"(\S+)" has already been defined', err)
  if r.returncode == 0 or not dup:
    break
  skip.update(dup)
if r.returncode != 0:
    sys.exit('framework-ext: aapt failed\n' + err)
print('framework-ext: %d entries' % len(entries))
