"""leftout.py [--keep]
Finds again, with the compiler, which source files the build must leave out, and rewrites left-out.txt.
The sections above the line MARK are kept as they stand; everything below it is found anew: all other files
are put back, `mvn -o compile` runs, the files that fail go out under the reason of their first error, and
this repeats until the build is green. Reasons name the missing import's kind when ../shared/refs-detail.tsv
knows it. Run from the project's root; logs go to target/leftout/."""
import collections, os, re, subprocess, sys

MARK = '# ---- below: found by the compiler (python3 src/build/leftout.py) ----'
base = os.getcwd() + '/'
included = base + 'target/generated-sources/included/'
logdir = base + 'target/leftout/'
os.makedirs(logdir, exist_ok=True)
text = open('left-out.txt', encoding='utf-8').read()
head = text.split(MARK)[0].rstrip('\n') + '\n\n' + MARK + '\n'
refs = {}
refs_file = os.path.join(base, '..', 'shared', 'refs-detail.tsv')
if os.path.isfile(refs_file):
    for line in open(refs_file, encoding='utf-8'):
        p = line.rstrip('\n').split('\t')
        if p[0] != 'type' and len(p) > 3:
            refs[p[0]] = p

def errors(log):
    """file -> [(line, message)] from kotlinc's and javac's output."""
    out = collections.OrderedDict()
    lines = open(log, encoding='utf-8', errors='replace').read().split('\n')
    for i, l in enumerate(lines):
        m = re.match(r'\[ERROR\] (?:e: )?file://(/\S+?\.kt):(\d+):\d+ (.*)', l) or \
            re.match(r'\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)', l)
        if m:
            msg = m.group(3)
            if i + 1 < len(lines) and lines[i + 1].strip().startswith('symbol:'):
                msg += ' ' + lines[i + 1].strip()
            f = m.group(1)
            if f.startswith(included):
                rel = f[len(included):]
                f = 'src/main/java/' + rel if os.path.exists(base + 'src/main/java/' + rel) else 'stubs/' + rel
            elif f.startswith(base):
                f = f[len(base):]
            out.setdefault(f, []).append((int(m.group(2)), msg))
    return out

def describe(name):
    if name.endswith('.R') or '.R.' in name:
        return 'imports a renamed R of the main app'
    r = refs.get(name)
    if r and r[1] == 'B':
        return 'waits for outside code: %s (%s)' % (r[2], r[3])
    if r and r[1] == 'C':
        return 'waits for obfuscated library names %s.*' % name.split('.')[0]
    if any(k.startswith(name + '.') and refs[k][1] == 'C' for k in refs):
        return 'waits for obfuscated library names %s.*' % name
    if re.search(r'(^|\.)strings\.[A-Z]', name):
        return 'waits for the hidden-string helpers (app.strings.StringLookup and kin)'
    return "waits for the project's own missing classes in %s" % (name.rsplit('.', 1)[0] if '.' in name else name)

def reason(path, errs, it):
    src = open(base + path, encoding='utf-8', errors='replace').read().split('\n')
    for ln, _ in errs:
        m = re.match(r'\s*import\s+(?:static\s+)?([\w.]+)', src[ln - 1] if 0 < ln <= len(src) else '')
        if m:
            return describe(m.group(1))
    if it > 1:
        return 'uses classes whose files are left out above'
    msg = errs[0][1] if errs else 'unknown'
    m = re.search(r"Unresolved reference '(\w+)'|symbol:\s+class (\w+)", msg)
    return describe(m.group(1) or m.group(2)) if m else 'does not compile: ' + msg[:100]

found = collections.OrderedDict()
it = 1
while True:
    with open('left-out.txt', 'w', encoding='utf-8') as f:
        f.write(head + ''.join('\n# %s\n%s\n' % (r, '\n'.join(sorted(fs))) for r, fs in found.items()))
    log = logdir + 'compile%d.log' % it
    with open(log, 'w') as out:
        rc = subprocess.call(['mvn', '-B', '-o', 'compile'], stdout=out, stderr=subprocess.STDOUT)
    if rc == 0:
        break
    errs = errors(log)
    if not errs:
        sys.exit('leftout: the build fails without a file to blame; see ' + log)
    print('leftout: round %d, %d files fail' % (it, len(errs)), flush=True)
    for path, es in errs.items():
        found.setdefault(reason(path, es, it), []).append(path)
    it += 1
# largest groups first, the cascade last
groups = sorted(found.items(), key=lambda kv: (kv[0].startswith('uses classes'), -len(kv[1]), kv[0]))
with open('left-out.txt', 'w', encoding='utf-8') as f:
    f.write(head + ''.join('\n# %s\n%s\n' % (r, '\n'.join(sorted(fs))) for r, fs in groups))
n = sum(len(fs) for fs in found.values())
print('leftout: green; %d files left out below the mark' % n)
