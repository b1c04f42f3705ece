#!/usr/bin/env python3
"""Pins resource ids to the values the tree's own R tables give them.
Usage: public_ids.py R.java OUT_RES_DIR - reads the R that aapt made without pins, and writes
OUT_RES_DIR/values/public.xml for each resource in it that a tree table names.
Styles are left as aapt numbers them: their names in R differ from the resource names."""
import os, re, sys

TYPES = {'anim', 'attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'layout', 'string'}


def tree_ids(root):
    ids = {}
    for dp, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(dp, f)
            if f.startswith('R$') and f[2:-5] in TYPES:
                for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(p).read()):
                    ids[(f[2:-5], n)] = int(v, 0)
            elif f == 'R.java':
                for cls, body in re.findall(r'class (\w+) \{(.*?)\n    \}', open(p).read(), re.S):
                    if cls in TYPES:
                        for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                            ids[(cls, n)] = int(v, 0)
    return ids


def main(r_java, out):
    ids = tree_ids('001_com/src/main/java')
    made = []
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', open(r_java).read(), re.S):
        if cls in TYPES:
            made += [(cls, n) for n in re.findall(r'public static final int (\w+)=', body)]
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n in made:
            # aapt (v1) keeps type 0x01 for attr: a pin there of another type would abort it.
            if (t, n) in ids and (t == 'attr' or ids[(t, n)] >> 16 & 0xff != 1):
                f.write(f'    <public type="{t}" name="{n}" id="0x{ids[(t, n)]:08x}"/>\n')
                if t == 'id':  # aapt takes an id made by a layout's @+id as undefined for public
                    f.write(f'    <item type="id" name="{n}"/>\n')
        f.write('</resources>\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
