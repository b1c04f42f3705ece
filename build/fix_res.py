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


def drop_unknown_android_attrs(text, known):
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', text)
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


def main(root, apk):
    known = framework_attrs(apk)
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
                    n = drop_unknown_android_attrs(fix_values(t, macros), known)
                    if 'values' not in os.path.basename(dp):
                        n = n.replace('"@id/', '"@+id/')
                    if n != t:
                        open(p, 'w').write(n)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
