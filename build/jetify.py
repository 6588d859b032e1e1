#!/usr/bin/env python3
"""Point the class files and layouts of the support-library-era AARs (material-dialogs 0.9.6.0,
materialprogressbar 1.4.2, arouter-api 1.5.2) at their AndroidX equivalents, as Android's jetifier does: the support libraries
they were built against are not served by Maven Central.   jetify.py <dir>..."""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/AppCompat', 'androidx/appcompat/widget/AppCompat'),
    ('android/support/v7/widget/TintTypedArray', 'androidx/appcompat/widget/TintTypedArray'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v4/content/res/', 'androidx/core/content/res/'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/graphics/drawable/', 'androidx/core/graphics/drawable/'),
    ('android/support/v4/graphics/ColorUtils', 'androidx/core/graphics/ColorUtils'),
    ('android/support/v4/view/animation/', 'androidx/core/view/animation/'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
]

def remap(s):
    for a, b in MAP:
        s = s.replace(a, b).replace(a.replace('/', '.'), b.replace('/', '.'))
    return s

def rewrite_class(data):
    # constant pool: only CONSTANT_Utf8 entries change (class names, descriptors, signatures)
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, k = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = remap(data[i + 3:i + 3 + n].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])

for top in sys.argv[1:]:
    for d, _, files in os.walk(top):
        for f in files:
            p = os.path.join(d, f)
            if f.endswith('.class'):
                data = open(p, 'rb').read()
                new = rewrite_class(data)
            elif f.endswith('.xml'):
                data = open(p, 'rb').read()
                new = remap(data.decode('utf-8')).encode('utf-8')
            else:
                continue
            if new != data:
                open(p, 'wb').write(new)
