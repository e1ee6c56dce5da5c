"""libpublic.py FULL_R_JAVA OUT_VALUES_DIR AAR_DIR... (an AAR folder with res/, or a res folder: also the program's own,
which pins the few names that an AAR's R reads and the program itself defines, such as app_name)
For a second program linked with the same AARs (the older program): pins every resource that a linked AAR
defines to the number that the main app's link gave it (FULL_R_JAVA, aapt's R of that link), so that the one
R class of each AAR package on the class path (rgen.py) holds the right numbers for both resource apks.
Writes OUT_VALUES_DIR/public.xml, and ids.xml defining the pinned ids (aapt checks public ids before it reads the
layouts' @+id)."""
import os, re, sys
full, outdir, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
src = re.sub(r'/\*.*?\*/', '', open(full, encoding='utf-8').read(), flags=re.S)
vals = {}
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    if cls.group(1) == 'styleable':
        continue
    for m in re.finditer(r'public static final int (\w+)=(0x[0-9a-fA-F]+);', cls.group(2)):
        vals[(cls.group(1), m.group(1))] = int(m.group(2), 16)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}
defined = {}
def define(t, name):
    if (t, name.replace('.', '_')) in vals:
        defined[(t, name.replace('.', '_'))] = name
for aar in aars:
    res = os.path.join(aar, 'res') if os.path.isdir(os.path.join(aar, 'res')) else aar
    for d, _, files in os.walk(res):
        folder = os.path.basename(d).split('-')[0]
        for f in files:
            p = os.path.join(d, f)
            if folder == 'values':
                text = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<(string-array|integer-array|[a-z]+)\b([^>]*\bname="([^"]+)"[^>]*)>', text):
                    tag, attrs, name = m.groups()
                    ty = re.search(r'type="(\w+)"', attrs) if tag == 'item' else None
                    if ty:
                        define(ty.group(1), name)
                    elif tag in VALUE_TAGS and not name.startswith('android:'):
                        define(VALUE_TAGS[tag], name)
                    elif tag in ('enum', 'flag'):
                        define('id', name)  # aapt makes an id of each enum and flag name
                    if tag == 'declare-styleable':
                        for a in re.finditer(r'<attr\s+name="([^"]+)"', text[m.end():text.find('</declare-styleable>', m.end())]):
                            if ':' not in a.group(1):
                                define('attr', a.group(1))
            else:
                if '.' in f:
                    define(folder, f.split('.')[0])
                if f.endswith('.xml'):
                    for m in re.finditer(r'"@\+id/([A-Za-z0-9_]+)"', open(p, encoding='utf-8').read()):
                        define('id', m.group(1))
os.makedirs(outdir, exist_ok=True)
pub = ['  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, vals[(t, key)]) for (t, key), name in sorted(defined.items())]
ids = ['  <item type="id" name="%s"/>' % name for (t, key), name in sorted(defined.items()) if t == 'id']
for name, lines in (('public.xml', pub), ('ids.xml', ids)):
    open(os.path.join(outdir, name), 'w', encoding='utf-8').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/libpublic.py from the main link\'s R -->\n'
        '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print('libpublic: %d library resources pinned to the main link\'s numbers' % len(pub))
