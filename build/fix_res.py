#!/usr/bin/env python3
"""Rewrites the AARs' res/ (unzipped under target/aars) into forms that Debian's aapt (v1) reads.
aapt2-only forms: <id> tags, <macro>s, attrs listed twice in one styleable, ids used before
their @+id, formats given to android: attrs, fractions as dimens, android: attrs
that API 29 lacks, and folders for
API levels above the framework-res that aapt links against (29)."""
import os, re, shutil, subprocess, sys

MAX_API = 29


def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def drop_unknown_android_attrs(text, known, dropped):
    def styleable(m):
        body = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda a: a.group(0) if a.group(1) in known else '', m.group(2))
        dropped.update((m.group(1), a) for a in re.findall(r'<attr name="android:(\w+)"', m.group(2)) if a not in known)
        return f'<declare-styleable name="{m.group(1)}">{body}</declare-styleable>'
    text = re.sub(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def alias_dropped(r_dir, dropped_file):
    """The AARs' code still reads R.styleable.X_android_Y for an attr dropped above: it gets the
    index of the AAR's own attr of that name (X_Y), which the AARs read when android:Y is absent."""
    pairs = [l.split() for l in open(dropped_file).read().split('\n') if l]
    for dp, _, fs in os.walk(r_dir):
        if 'R.java' in fs:
            p = os.path.join(dp, 'R.java')
            t = open(p).read()
            for x, y in pairs:
                if f' {x}_android_{y} ' not in t:
                    t = re.sub(rf'(public static final int {x}_{y} = \d+;)', rf'\1\n        public static final int {x}_android_{y} = {x}_{y};', t, count=1)
            open(p, 'w').write(t)


def main(root, apk):
    known = framework_attrs(apk)
    dropped = set()
    for res in [os.path.join(root, d, 'res') for d in os.listdir(root)]:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            api = re.search(r'-v(\d+)', d)
            if api and int(api.group(1)) > MAX_API:
                shutil.rmtree(os.path.join(res, d))
        macros = {}
        for dp, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml') and 'values' in os.path.basename(dp):
                    for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(dp, f)).read(), re.S):
                        macros[n] = v.strip()
        for dp, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    p = os.path.join(dp, f)
                    t = open(p).read()
                    n = drop_unknown_android_attrs(fix_values(t, macros), known, dropped)
                    if 'values' not in os.path.basename(dp):
                        n = n.replace('"@id/', '"@+id/')
                    if n != t:
                        open(p, 'w').write(n)
    with open(os.path.join(root, 'dropped-attrs.txt'), 'w') as f:
        f.write(''.join(f'{x} {y}\n' for x, y in sorted(dropped)))


if __name__ == '__main__':
    if sys.argv[1] == '--alias':
        alias_dropped(sys.argv[2], sys.argv[3])
    else:
        main(sys.argv[1], sys.argv[2])
