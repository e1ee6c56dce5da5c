"""publicxml.py R_JAVA APP_RES OUT_VALUES_DIR AAR_DIR...
Pins each resource that app.resources.R holds to R's number: writes OUT_VALUES_DIR/public.xml for every
R entry that the app's res or a linked AAR's res defines, and OUT_VALUES_DIR/ids.xml defining every R id.
The entries that no res defines yet are counted, not pinned."""
import os, re, sys
rjava, appres, outdir, aars = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
TYPES = {'AnimRes': 'anim', 'ArrayRes': 'array', 'AttrRes': 'attr', 'BoolRes': 'bool', 'ColorRes': 'color',
         'DimenRes': 'dimen', 'Drawable': 'drawable', 'Font': 'font', 'Id': 'id', 'Integers': 'integer',
         'StringResources': 'string', 'StyleRes': 'style', 'XmlRes': 'xml', 'Layout': 'layout',
         'Plurals': 'plurals', 'Raw': 'raw', 'Menu': 'menu', 'Mipmap': 'mipmap', 'Navigation': 'navigation'}
src = open(rjava, encoding='utf-8').read()
entries = []
for cls in re.finditer(r'public static class (\w+) \{(.*?)\n\s*private \1\(\) \{\}', src, re.S):
    t = TYPES.get(cls.group(1))
    if t:
        for m in re.finditer(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', cls.group(2)):
            entries.append((t, m.group(1), int(m.group(2), 0)))
defined = {}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}
def scan(res):
    for d, _, files in os.walk(res):
        folder = os.path.basename(d).split('-')[0]
        for f in files:
            p = os.path.join(d, f)
            if folder == 'values':
                text = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<(string-array|integer-array|[a-z]+)\b([^>]*)\bname="([^"]+)"', text):
                    tag, attrs, name = m.groups()
                    if tag == 'item':
                        ty = re.search(r'type="(\w+)"', attrs)
                        if ty:
                            defined[(ty.group(1), name.replace('.', '_'))] = name
                    elif tag in VALUE_TAGS and not name.startswith('android:'):
                        defined[(VALUE_TAGS[tag], name.replace('.', '_'))] = name
            elif folder in TYPES.values() and '.' in f:
                defined[(folder, f.split('.')[0])] = f.split('.')[0]
for res in [appres] + [os.path.join(a, 'res') for a in aars]:
    scan(res)
os.makedirs(outdir, exist_ok=True)
pub, ids, missing = [], [], {}
for t, name, num in entries:
    if t == 'id':
        ids.append('  <item type="id" name="%s"/>' % name)
    if t == 'id' or (t, name) in defined:
        pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, defined.get((t, name), name), num))
    else:
        missing[t] = missing.get(t, 0) + 1
def write(name, lines):
    open(os.path.join(outdir, name), 'w', encoding='utf-8').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/publicxml.py from app/resources/R.java -->\n'
        '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
write('public.xml', pub)
write('ids.xml', ids)
print('publicxml: %d of %d R entries pinned; not defined in any res yet: %s' % (
    len(pub), len(entries), ', '.join('%s %d' % kv for kv in sorted(missing.items())) or 'none'))
