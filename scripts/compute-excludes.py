#!/usr/bin/env python3
"""Computes the largest compiling subset: starts from every source but the hand-kept R$ files (or from the
current list with --keep), compiles, excludes the files with errors plus the files importing excluded classes,
repeats until the build compiles. Writes build-excludes.txt. Usage: scripts/compute-excludes.py <checkout> [--keep] [--tests]
Each round starts from an empty target/: stale classes would hide errors (same-package references need no import)."""
import os, re, subprocess, sys, time
wt = os.path.abspath(sys.argv[1]); os.chdir(wt)
SRC = 'src/main/java/'
allf = sorted(os.path.join(d, f) for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith(('.kt', '.java')))
testf = sorted(os.path.join(d, f) for d, _, fs in os.walk('src/test/java') for f in fs if f.endswith(('.kt', '.java')))
rdollar = {p for p in allf if os.path.basename(p).startswith('R$')}
if '--keep' in sys.argv:
    ex = {l.strip() for l in open('build-excludes.txt') if l.strip()}
else:
    ex = set(rdollar)
fqn = {}
for p in allf:
    fqn[p[len(SRC):].rsplit('.', 1)[0].replace('/', '.')] = p
imports = {}
for p in allf + testf:
    s = open(p, encoding='utf-8', errors='replace').read()
    imports[p] = set(re.findall(r'^import\s+([\w.]+)', s, re.M))
def cascade():
    changed = True
    while changed:
        changed = False
        for p in allf + testf:
            if p in ex: continue
            for i in imports[p]:
                q = fqn.get(i)
                if q and q in ex:
                    ex.add(p); changed = True; break
rx_kt = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?):\d+:\d+ ')
rx_java = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+,\d+\]')
for rnd in range(60):
    cascade()
    open('build-excludes.txt', 'w').write(''.join(p + '\n' for p in sorted(ex)))
    t = time.time()
    goal = 'test-compile' if '--tests' in sys.argv else 'compile'
    subprocess.run(['rm', '-rf', 'target'])
    r = subprocess.run(['mvn', '-B', '-o', '-Dkapt.phase=none', goal], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/autoexclude.log', 'w').write(out); open('target/autoexclude.%d.log' % rnd, 'w').write(out)
    bad = set()
    for line in out.splitlines():
        m = rx_kt.match(line) or rx_java.match(line)
        if not m: continue
        path = m.group(1)
        real = os.path.realpath(path)
        if real.startswith(wt + '/src/'):
            bad.add(os.path.relpath(real, wt))
        elif '/build-src/' in path:
            bad.add(SRC + path.split('/build-src/', 1)[1])
        elif '/build-test-src/' in path:
            bad.add('src/test/java/' + path.split('/build-test-src/', 1)[1])
        else:
            print('error outside src/main/java:', line)
    print('round %d (%s): %d s, %d included, %d files with errors, rc %d' % (rnd, goal, time.time() - t, len(allf) - len(ex), len(bad), r.returncode), flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:5000]); sys.exit(1)
    ex |= bad
print('excluded %d of %d' % (len(ex), len(allf)))
