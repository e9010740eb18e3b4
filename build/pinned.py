#!/usr/bin/env python3
"""Writes res/values/public.xml pinning the ids that the first commit's own R classes hold.

usage: pinned.py R_TXT OUT_RES_DIR R_JAVA...
Those R classes keep their numbers (aapt makes none for their packages), so aapt is told to give the same
resources the same ids, and the code that reads them finds them in the packed table. Only what the resources define (R_TXT, aapt's
table without pins) is pinned. Attributes stay out:
aapt v1 wants attr as the table's first type, and these classes number it fourth.
"""
import os
import re
import sys


def main(r_txt, out_dir, r_files):
    defined = {tuple(line.split()[1:3]) for line in open(r_txt, encoding="utf-8") if line.strip()}
    pinned = {}
    for path in r_files:
        rtype = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                rtype = m.group(1)
            m = re.match(r"\s*public static final int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
            if m and rtype not in ("styleable", "attr") and (rtype, m.group(1)) in defined:
                pinned[(rtype, m.group(1))] = int(m.group(2), 0) & 0xFFFFFFFF
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (rtype, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
            if rtype == "style":  # R names a style's dots as underscores
                name = name.replace("_", ".")
            f.write(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}" />\n')
        f.write("</resources>\n")


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2], sys.argv[3:])
