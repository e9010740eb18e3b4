#!/usr/bin/env python3
"""Writes res/values/public.xml pinning the ids that the first commit's own R classes hold.

usage: pinned.py R_TXT OUT_RES_DIR R_JAVA...
Those R classes keep their numbers (aapt makes none for their packages), so aapt is told to give the same
resources the same ids, and the code that reads them finds them in the packed table. Only what the resources define (R_TXT, aapt's
table without pins) is pinned, attributes too: these classes number attr as the fourth type. aapt v1 takes
no type but attr as its first (0x01), but it leaves a type id that nothing claims empty; so every other type of the
table gets an id of its own too (its first entry pinned at a free type id from 0x02 up), and none falls into 0x01.
"""
import os
import re
import sys


def main(r_txt, out_dir, r_files):
    table = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split()
        if len(parts) == 4 and parts[1] != "styleable":
            table[(parts[1], parts[2])] = int(parts[3], 16)
    defined = set(table)
    pinned = {}
    for path in r_files:
        rtype = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                rtype = m.group(1)
            m = re.match(r"\s*public static final int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
            if m and rtype != "styleable" and (rtype, m.group(1)) in defined:
                pinned[(rtype, m.group(1))] = int(m.group(2), 0) & 0xFFFFFFFF
    taken = {value >> 16 & 0xFF for value in pinned.values()}
    free = (t for t in range(0x02, 0x100) if t not in taken)
    for rtype in sorted({rtype for rtype, _ in defined} - {rtype for rtype, _ in pinned}):
        first = min((value, name) for (t, name), value in table.items() if t == rtype)[1]
        pinned[(rtype, first)] = 0x7F000000 | next(free) << 16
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
