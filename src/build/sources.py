"""sources.py BASEDIR OUT_DIR
Links into OUT_DIR every .kt/.java file of src/main/java and stubs/ that left-out.txt does not name,
so that kotlinc and javac compile exactly the files that the build takes in."""
import os, sys
base, out = sys.argv[1], sys.argv[2]
left = set()
for line in open(os.path.join(base, 'left-out.txt'), encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        left.add(line)
want = {}
for root in ('src/main/java', 'stubs'):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, f), base)
                if rel not in left:
                    want[os.path.relpath(os.path.join(d, f), top)] = os.path.join(d, f)
have = set()
for d, _, files in os.walk(out):
    for f in files:
        p = os.path.join(d, f)
        rel = os.path.relpath(p, out)
        if want.get(rel) != os.path.realpath(p) or not os.path.islink(p):
            os.remove(p)
        else:
            have.add(rel)
for rel, src in want.items():
    if rel not in have:
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(src, dst)
print('sources: %d files taken in, %d left out' % (len(want), len(left)))
